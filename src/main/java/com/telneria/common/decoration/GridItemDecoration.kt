package com.telneria.common.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** Dividers between a list's items in the given orientation (the served DividerItemDecoration). */
class GridItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
