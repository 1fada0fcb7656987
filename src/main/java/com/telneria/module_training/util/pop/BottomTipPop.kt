/*
 * Shows a bottom tip popup inflated from pop_bottom_tip, whose continue button closes the popup
 * and then notifies an optional listener. The host sets userListener before the user taps.
 */
package com.telneria.module_training.util.pop

import android.content.Context
import android.widget.TextView

import com.telneria.module_training.R
import com.telneria.xpopup.core.BasePopupView as BasePopupView2
class BottomTipPop(context: Context, private var detialsModel: String?) : BasePopupView2(context) {
    interface UserListener {
        fun onOk()
    }

    /**
     * When left null, tapping continue only dismisses the popup.
     */
    var userListener: UserListener? = null

    override fun getPopupLayoutId(): Int {
        return R.layout.pop_bottom_tip
    }

    override fun onCreate() {
        super.onCreate()
        //操作开始-------------------------------------------------------------------------
        val tv_chapter_name = findViewById<TextView>(R.id.tv_chapter_name)
        val tv_course_type = findViewById<TextView>(R.id.tv_course_type)
        val tv_continue_study = findViewById<TextView>(R.id.tv_continue_study)
        // Dismissal is requested before onOk runs, so the listener acts while the popup is already
        // closing.
        tv_continue_study.setOnClickListener {
            dismiss()
            userListener?.onOk()
        }
    }


    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
    }
}
