/*
 * Bottom popup offering cancel plus two entries that open the face-history screen. The two entries
 * differ only in the 0 or 1 passed to ActivityLauncher. Each action dismisses the popup first.
 * Instances are obtained through create().
 */
package com.telneria.archives.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.attendance.ActivityLauncher
import com.telneria.attendance.R

class ApprovePop:BasePopup<ApprovePop>() {
    override fun initAttributes() {
        setContentView(R.layout.pop_face_message)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(R.style.BottomPopAnimation)
        setFocusAndOutsideEnable(false)
        setBackgroundDimEnable(true)
        // The background is dimmed with black at half opacity while the popup is shown.
        var dim=0.5F
        setDimValue(dim)
        setDimColor(Color.BLACK)

    }

    override fun initViews(view: View?, popup: ApprovePop?) {
        // If the inflated view is null, no listeners are attached and none of the actions respond.
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }

        view?.findViewById<View>(R.id.tv_history_review)?.setOnClickListener {
            // Dismissing before launching means the popup is already gone when the history screen
            // opens.
            dismiss()
            ActivityLauncher.viewFaceHistoryActivity(context,0)
        }

        view?.findViewById<View>(R.id.tv_examine_progress)?.setOnClickListener {
            dismiss()
            ActivityLauncher.viewFaceHistoryActivity(context,1)
        }
    }

    companion object{
        fun create(): ApprovePop {
            return ApprovePop()
        }
    }
}
