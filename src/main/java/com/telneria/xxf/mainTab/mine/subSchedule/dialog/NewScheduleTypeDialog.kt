/*
 * A full-width dialog that slides up from the bottom and offers three schedule types. Tapping the
 * first, second or third entry closes the dialog, then reports "am", "pm" or "other" to the
 * registered listener. Cancel, or a tap outside the dialog, closes it without any callback. The
 * listener is set with `onNewScheduleTypeListener`, which returns the dialog so calls can be
 * chained after `newInstance`.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.dialog

import android.content.Context
import android.view.View

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.CardCaseAddDialog

/**
 * 新建日程类型选择弹窗
 */
class NewScheduleTypeDialog(context: Context) : CommonBusinessDialog<CardCaseAddDialog>(context) {
    companion object {
        @JvmStatic
        fun newInstance(context: Context): NewScheduleTypeDialog {
            return NewScheduleTypeDialog(context)
        }
    }

    // 日程类型选择监听器
    interface NewScheduleTypeListener {
        fun onNewScheduleTypeCallBack(scheduleTimeType: String)
    }

    /**
     * If no listener is set, choosing an option only closes the dialog.
     */
    private var mNewScheduleTypeListener: NewScheduleTypeListener? = null

    override fun onRecycleDialog() {

    }

    /**
     * Each click handler is bound to a view id in the layout `crm_dialog_new_schedule_type`, and
     * the built `CommonDialog` is the one the handlers close through `mCommonDialog`.
     */
    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
            .fullWidth()
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_new_schedule_type)
            .setOnClickListener(R.id.tv_first, object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mCommonDialog.dismiss()
                    // The dialog is dismissed first, so the listener runs after it has started
                    // closing.
                    mNewScheduleTypeListener?.onNewScheduleTypeCallBack("am")

                }
            })
            .setOnClickListener(R.id.tv_second, object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mCommonDialog.dismiss()
                    mNewScheduleTypeListener?.onNewScheduleTypeCallBack("pm")
                }
            })
            .setOnClickListener(R.id.tv_third, object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mCommonDialog.dismiss()
                    mNewScheduleTypeListener?.onNewScheduleTypeCallBack("other")

                }
            })
            .setOnClickListener(R.id.tv_cancel, object : OnMultiClickListener() {
                // Cancel sends no value, so the listener cannot tell a cancel apart from the user
                // never choosing.
                override fun onMultiClick(v: View) {
                    mCommonDialog.dismiss()
                }
            })
            .build()
    }

    /**
     * Replaces any listener set earlier, and returns the same dialog instance.
     */
    fun onNewScheduleTypeListener(newScheduleTypeListener: NewScheduleTypeListener): NewScheduleTypeDialog {
        this.mNewScheduleTypeListener = newScheduleTypeListener
        return this
    }
}
