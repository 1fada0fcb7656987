package com.telneria.core.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telneria.common.utils.StatusBarUtils

/** Recruiting's status bar calls, on common's StatusBarUtils. */
object StatusBarUtil {

    /** Transparent bar drawn over by the content, dark text. */
    @JvmStatic
    fun StatusBarLightModeNew(activity: Activity?) {
        activity ?: return
        StatusBarUtils.setStatusBarColor(activity, android.graphics.Color.TRANSPARENT)
        StatusBarUtils.setStatusBarMode(activity, StatusBarUtils.StatusBarMode.LIGHT)
    }

    /** Light text on the status bar. */
    @JvmStatic
    fun StatusBarDarkMode(activity: Activity?) {
        activity ?: return
        StatusBarUtils.setStatusBarMode(activity, StatusBarUtils.StatusBarMode.DARK)
    }

    /** Makes room for the status bar above the bar view: a strip of the given colour atop a vertical layout, else top padding (a strip would push a row's views off). */
    @JvmStatic
    fun addStatusBarView(barView: View?, colorRes: Int) {
        barView ?: return
        val res = barView.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        if (barView is LinearLayout && barView.orientation == LinearLayout.VERTICAL) {
            val strip = View(barView.context)
            strip.setBackgroundColor(ContextCompat.getColor(barView.context, colorRes))
            barView.addView(strip, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        } else {
            barView.setPadding(barView.paddingLeft, barView.paddingTop + height, barView.paddingRight, barView.paddingBottom)
        }
    }
}
