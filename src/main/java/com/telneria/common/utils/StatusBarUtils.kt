/*
 * Each method changes only the bits of the window flags and systemUiVisibility that it needs. The
 * colour methods work from API 21 and the text mode from API 23; on older systems they do nothing.
 */
package com.telneria.common.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Status bar colour and text mode. */
object StatusBarUtils {

    /** LIGHT: light bar with dark text; DARK: light text. */
    enum class StatusBarMode { LIGHT, DARK }

    /** Draws behind the status bar and colours it. */
    fun setStatusBarColor(activity: Activity?, color: Int) {
        // A null activity or a missing window does nothing.
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // statusBarColor takes effect only when the translucent flag is off and the window
            // draws the system bar background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN lets the content draw under the bar, and LAYOUT_STABLE keeps the
            // insets the same. Other visibility bits are kept.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = color
        }
    }

    /** Colours the status bar while the content stays below it. */
    fun setColorNoTranslucent(activity: Activity, color: Int) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Clears only LAYOUT_FULLSCREEN, so content set under the bar by setStatusBarColor
            // moves back below it.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
            window.statusBarColor = color
        }
    }

    fun setLightMode(activity: Activity) = setStatusBarMode(activity, StatusBarMode.LIGHT)

    fun setStatusBarMode(activity: Activity, mode: StatusBarMode) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            // LIGHT sets the flag and DARK clears it; the other visibility bits stay as they were.
            decor.systemUiVisibility = if (mode == StatusBarMode.LIGHT) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
