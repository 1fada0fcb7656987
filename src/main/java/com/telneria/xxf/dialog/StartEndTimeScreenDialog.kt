/*
 * Filter dialog holding a start date and an end date, each shown on a button and mirrored into a
 * trimmed string field. init fills the buttons, wires the clean and picker buttons, and subscribes
 * to text changes. After that, every edit of a button's text, whether from a picker choice or the
 * clean button, flows back into mStartTime or mEndTime. Callers attach the confirm action with
 * onBtnSureClickListener, read the pair with getStartAndEndTime and close the dialog with
 * dismissMyDialog.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.view.View
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间筛选的dialog
 *
 */
class StartEndTimeScreenDialog(context: Context?) :
    CommonBusinessDialog<StartEndTimeScreenDialog>(context) {

    private var mContext: Context? = null
    /**
     * Each picker is built on the first tap of its button and reused on later taps.
     */
    private var mStartTimePickerView: EasyTimePickerView? = null
    private var mEndTimePickerView: EasyTimePickerView? = null
    private var mBtnStartTime: EasyButton? = null
    private var mBtnEndTime: EasyButton? = null
    /**
     * Picked dates are written to the buttons with this year-month-day pattern, and that text
     * becomes the stored value.
     */
    private var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var mStartTime = ""
    private var mEndTime = ""

    override fun getCustomCommonDialog(context: Context): CommonDialog {
        return CommonDialog.Builder(context)
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_start_end_time_screen)
            .build()
    }

    companion object {
        fun newInstance(context: Context?): StartEndTimeScreenDialog {
            return StartEndTimeScreenDialog(context)
        }
    }

    fun init(
        context: Context?,
        startTime: String,
        endTime: String,
    ): StartEndTimeScreenDialog {
        mContext = context
        mBtnStartTime = getView(R.id.btn_start_time)
        mBtnEndTime = getView(R.id.btn_end_time)
        mBtnStartTime?.text = startTime
        mBtnEndTime?.text = endTime
        // The fields are trimmed while the buttons show the raw arguments, so surrounding spaces
        // appear on screen but not in getStartAndEndTime.
        mStartTime = startTime.trim()
        mEndTime = endTime.trim()
        getView<View>(R.id.btn_clean).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Clearing the button text also empties mStartTime and mEndTime through the
                // text-change subscriptions below.
                mBtnStartTime?.setText("")
                mBtnEndTime?.setText("")
            }
        })
        mBtnStartTime?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                showStartTimePicker()
            }
        })
        mBtnEndTime?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                showEndTimePicker()
            }
        })
        //监听按钮文字变化
        RxViewUtils.textChanges(mBtnStartTime!!)
            .skip(1)
            .subscribe(object : Consumer<CharSequence> {
                // Runs for every start-button text change after the first emitted value, which
                // skip(1) drops. The !! above throws if the layout has no btn_start_time.
                @Throws(Exception::class)
                override fun accept(charSequence: CharSequence) {
                    mStartTime = charSequence.toString().trim()
                }
            })
        RxViewUtils.textChanges(mBtnEndTime!!)
            .skip(1)
            .subscribe(object : Consumer<CharSequence> {
                @Throws(Exception::class)
                override fun accept(charSequence: CharSequence) {
                    // Same rule as the start button. Any later text, including the empty string
                    // from the clean button, replaces mEndTime.
                    mEndTime = charSequence.toString().trim()
                }
            })
        return this
    }

    private fun showStartTimePicker() {
        if (mStartTimePickerView == null) {
            mStartTimePickerView = EasyTimePickerView.newInstance(mContext)
                .setOptionsSelectListener(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) {
                        // Only sets the button text; mStartTime is updated by the subscription in
                        // init, so init must run before a picker is shown.
                        mBtnStartTime?.text = dateFormat.format(date)
                    }
                })
        }
        mStartTimePickerView?.showDialog()
    }

    private fun showEndTimePicker() {
        if (mEndTimePickerView == null) {
            mEndTimePickerView = EasyTimePickerView.newInstance(mContext)
                .setOptionsSelectListener(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) {
                        mBtnEndTime?.text = dateFormat.format(date)
                    }
                })
        }
        mEndTimePickerView?.showDialog()
    }

    /**
     * Each call replaces the confirm button's handler. It neither closes the dialog nor reads the
     * dates, so the listener must call getStartAndEndTime and dismissMyDialog itself.
     */
    fun onBtnSureClickListener(listener: View.OnClickListener): StartEndTimeScreenDialog {
        getView<View>(R.id.btn_sure).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                listener.onClick(v)
            }
        })
        return this
    }

    fun getStartAndEndTime(): List<String> {
        // Always returns two entries, start first. An entry is empty if that date was never set or
        // was cleared.
        return arrayListOf(mStartTime, mEndTime)
    }

    fun dismissMyDialog() {
        dismissDialog()
    }

    override fun onRecycleDialog() {

    }
}
