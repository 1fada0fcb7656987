package com.telneria.common.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/** The app's pull-to-refresh header: the served classic header (arrow, text, progress). */
class GalaxyRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsHeader(context, attrs)
