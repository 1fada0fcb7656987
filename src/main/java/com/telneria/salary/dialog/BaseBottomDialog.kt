/*
 * Base DialogFragment that restyles its window as a bottom sheet each time it starts: a
 * transparent background, full parent width, a height that wraps its content, and gravity pinned
 * to the bottom edge. Subclasses get this layout by calling super.onStart() first.
 */
package com.telneria.salary.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

open class BaseBottomDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = window
            if (window != null) {
                // A transparent background lets the inflated layout's own shape and colour show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(ColorDrawable(0x00000000))
                val params: WindowManager.LayoutParams? = window.attributes
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (params != null) {
                    params.gravity = Gravity.BOTTOM
                }
                // Reassigning the attributes is what pushes the edited width, height and gravity
                // to the window manager.
                window.attributes = params
            }
        }
    }
}
