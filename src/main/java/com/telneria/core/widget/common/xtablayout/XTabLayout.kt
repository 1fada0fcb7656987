package com.telneria.core.widget.common.xtablayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The tab strip over a pager; material's TabLayout does the work. */
class XTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs)
