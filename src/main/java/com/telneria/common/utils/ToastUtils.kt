/*
 * All public calls go through show, which takes the app context from Utils and so needs no Context
 * from the caller.
 */
package com.telneria.common.utils

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.Utils
import com.telneria.common.R

/** App-wide toasts: plain text, or text under an icon (failure icon unless another is given). */
object ToastUtils {

    fun shortToast(msg: String?) = show(msg, Toast.LENGTH_SHORT, 0, false)

    fun longToast(msg: String?) = show(msg, Toast.LENGTH_LONG, 0, false)

    fun shortImageToast(msg: String?, @DrawableRes icon: Int = R.drawable.toast_icon_fail) =
        show(msg, Toast.LENGTH_SHORT, icon, false)

    fun longImageToast(msg: String?, @DrawableRes icon: Int = R.drawable.toast_icon_fail) =
        show(msg, Toast.LENGTH_LONG, icon, false)

    fun showToastToCenter(msg: String?) = show(msg, Toast.LENGTH_SHORT, 0, true)

    private fun show(msg: String?, duration: Int, @DrawableRes icon: Int, center: Boolean) {
        // A null or empty message shows nothing.
        if (msg.isNullOrEmpty()) return
        val context = Utils.getApp()
        val toast = Toast.makeText(context, msg, duration)
        // With an icon, the toast uses its own TextView and is always centred, whatever center
        // says.
        if (icon != 0) {
            val text = TextView(context)
            text.text = msg
            text.gravity = Gravity.CENTER
            text.compoundDrawablePadding = 8
            // Padding and drawable spacing are raw pixels, so they look smaller on denser screens.
            text.setPadding(32, 24, 32, 24)
            text.setTextColor(Color.WHITE)
            // Translucent black behind white text.
            text.setBackgroundColor(0xCC000000.toInt())
            text.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            toast.view = text
            toast.setGravity(Gravity.CENTER, 0, 0)
        } else if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    }
}
