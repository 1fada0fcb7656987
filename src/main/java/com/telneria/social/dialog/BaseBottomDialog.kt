/*
 * Base for bottom-anchored dialogs: each onStart clears the window background, stretches the
 * window to full width with content height, and pins it to the bottom; ChooseTimeDialog calls this
 * first, then changes the height.
 */
package com.telneria.social.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

open class BaseBottomDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = it.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.BOTTOM
            it.attributes = params
        }
    }
}
