package com.telneria.core.widget.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/** A container that stands out from the page with a shadow under it. */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        setBackgroundColor(Color.WHITE)
        elevation = 4 * resources.displayMetrics.density
    }
}
