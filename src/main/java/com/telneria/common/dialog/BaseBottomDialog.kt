/*
 * Makes every subclass dialog sit at the bottom of the screen at full width, sized to its content,
 * over a transparent window background. In onStart, once the dialog's window exists, it hides the
 * platform title and makes the title divider transparent, finding both views by resource name.
 */
package com.telneria.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

open class BaseBottomDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // getIdentifier returns 0 rather than null for an unknown name, so the null checks below
        // only cover a missing dialog or context.
        val dividerId = dialog?.context?.resources?.getIdentifier("android:id/titleDivider", null, null)
        val titleId = dialog?.context?.resources?.getIdentifier("android:id/title", null, null)
        if (dividerId != null) {
            val divider: View? = dialog?.findViewById(dividerId)
            divider?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (titleId != null) {
            val title: AppCompatTextView? = dialog?.findViewById(titleId)
            title?.visibility = View.GONE
        }
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT//设置宽度
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT//设置高度
        layoutParams?.gravity = Gravity.BOTTOM//设置底部
        // Writing the attributes back is what makes the window apply the new width, height and
        // gravity.
        window?.attributes = layoutParams
    }
}
