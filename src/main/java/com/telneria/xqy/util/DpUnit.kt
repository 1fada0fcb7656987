package com.telneria.xqy.util

import android.content.Context

/**
 * Lengths given in dp, converted to pixels for the context's screen.
 */
class DpUnit(private val context: Context) : Convert {
    override fun convert(dpValue: Float): Float {
        return dpValue * context.resources.displayMetrics.density
    }
}
