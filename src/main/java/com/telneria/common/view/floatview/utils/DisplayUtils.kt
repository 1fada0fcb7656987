package com.telneria.common.view.floatview.utils

import android.content.Context

object DisplayUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
