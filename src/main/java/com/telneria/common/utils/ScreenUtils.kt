/*
 * Conversions round dp to whole pixels; dp2px uses the system display metrics, and the other
 * methods use the given context's resources.
 */
package com.telneria.common.utils

import android.content.Context
import android.content.res.Resources

/** Screen sizes and dp conversion. */
object ScreenUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The status bar height from the framework dimen, 0 when the system has none. */
    fun getStatusBarHeight2(context: Context?): Int {
        context ?: return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing framework dimen gives id 0, which yields 0 instead of throwing.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
