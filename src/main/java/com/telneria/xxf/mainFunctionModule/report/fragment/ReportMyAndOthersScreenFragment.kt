/*
 * A filter screen for a report list: the user picks a report template, an urgency level and an
 * optional start and end date, then the choice goes back to the caller. The item arrives in the
 * arguments under "BEAN" via newInstance. initView copies its four fields into the fragment's own
 * item, and initData then shows that item in the radio groups and date buttons. The listeners
 * write every later change back into the same item. determine validates the dates and returns the
 * item with RESULT_OK before popping the fragment.
 */
package com.telneria.xxf.mainFunctionModule.report.fragment

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.mainFunctionModule.report.entry.ReportMyAndOthersScreenItem
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat

class ReportMyAndOthersScreenFragment : BaseFunctionFragment() {
    /**
     * The one object that every listener edits and that determine returns. initView copies fields
     * into it instead of replacing it, so it stays non-null even when no argument was passed.
     */
    private var mReportMyAndOthersScreenItem: ReportMyAndOthersScreenItem = ReportMyAndOthersScreenItem()

    private var mStartTimePickerView: EasyTimePickerView? = null
    private var mEndTimePickerView: EasyTimePickerView? = null

    //时间格式化
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd")

    companion object {
        fun newInstance(mData: ReportMyAndOthersScreenItem): ReportMyAndOthersScreenFragment {
            val fragment = ReportMyAndOthersScreenFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", mData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_report_my_and_others_screen
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The safe cast yields null when the key is missing or holds another type, and the item
        // then keeps its defaults.
        val reportMyAndOthersScreenItem = this.arguments?.getSerializable("BEAN") as? ReportMyAndOthersScreenItem
        if (reportMyAndOthersScreenItem != null) {
            mReportMyAndOthersScreenItem.reportTemplateType = reportMyAndOthersScreenItem.reportTemplateType
            mReportMyAndOthersScreenItem.urgencyType = reportMyAndOthersScreenItem.urgencyType
            mReportMyAndOthersScreenItem.startTime = reportMyAndOthersScreenItem.startTime
            mReportMyAndOthersScreenItem.endTime = reportMyAndOthersScreenItem.endTime
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bean = mReportMyAndOthersScreenItem

        setRgReportTemplateBNumber(bean.reportTemplateType)
        setRgUrgencyNumber(bean.urgencyType)

        val startTv = requireView().findViewById<EasyButton>(R.id.btn_start_time)
        // A null or empty time shows as a blank button.
        startTv.text = if (!TextUtils.isEmpty(bean.startTime)) bean.startTime else ""
        val endTv = requireView().findViewById<EasyButton>(R.id.btn_end_time)
        endTv.text = if (!TextUtils.isEmpty(bean.endTime)) bean.endTime else ""
    }

    override fun initPresenter() {

    }

    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.tv_determine,
            R.id.btn_start_time,
            R.id.btn_end_time,
            R.id.tv_reset_filter_criteria
        )
        requireView().findViewById<RadioGroup>(R.id.rg_report_template)
            .setOnCheckedChangeListener { radioGroup, checkedId -> setRgReportTemplate(checkedId) }
        requireView().findViewById<RadioGroup>(R.id.rg_urgency)
            .setOnCheckedChangeListener { radioGroup, checkedId -> setRgUrgency(checkedId) }

        requireView().findViewById<EasyButton>(R.id.btn_start_time).apply {
            RxViewUtils.textChanges(this)
                .skip(1)
                .subscribe(Consumer {
                    // The button text is the only source for startTime: the picker and reset both
                    // change only the text, and this copies it trimmed, so a reset turns startTime
                    // into "".
                    mReportMyAndOthersScreenItem.startTime = it.toString().trim()
                })
        }
        requireView().findViewById<EasyButton>(R.id.btn_end_time).apply {
            RxViewUtils.textChanges(this)
                .skip(1)
                .subscribe(Consumer {
                    mReportMyAndOthersScreenItem.endTime = it.toString().trim()
                })
        }
    }

    /**
     * 设置选择的汇报类型
     */
    private fun setRgReportTemplate(checkedId: Int) {
        // Maps the checked button to 0..3. Any other id, such as -1 when the group is cleared,
        // falls back to 0.
        var type = 0
        when (checkedId) {
            R.id.rb_report_template_1 -> type = 0
            R.id.rb_report_template_2 -> type = 1
            R.id.rb_report_template_3 -> type = 2
            R.id.rb_report_template_4 -> type = 3
            else -> type = 0
        }
        mReportMyAndOthersScreenItem.reportTemplateType = type
    }

    /**
     * The inverse of setRgReportTemplate. Any value outside 0..3 checks the first button, matching
     * that method's fallback.
     */
    private fun setRgReportTemplateBNumber(select: Int) {
        when (select) {
            0 -> requireView().findViewById<RadioButton>(R.id.rb_report_template_1).isChecked = true
            1 -> requireView().findViewById<RadioButton>(R.id.rb_report_template_2).isChecked = true
            2 -> requireView().findViewById<RadioButton>(R.id.rb_report_template_3).isChecked = true
            3 -> requireView().findViewById<RadioButton>(R.id.rb_report_template_4).isChecked = true
            else -> requireView().findViewById<RadioButton>(R.id.rb_report_template_1).isChecked = true
        }
    }

    /**
     * 设置紧急程度
     */
    private fun setRgUrgency(checkedId: Int) {
        var type = 0
        when (checkedId) {
            R.id.rb_urgency_1 -> type = 0
            R.id.rb_urgency_2 -> type = 1
            R.id.rb_urgency_3 -> type = 2
            R.id.rb_urgency_4 -> type = 3
            else -> type = 0
        }
        mReportMyAndOthersScreenItem.urgencyType = type
    }

    /**
     * Mirrors setRgReportTemplateBNumber for urgency, with the same fallback to the first button.
     */
    private fun setRgUrgencyNumber(select: Int) {
        when (select) {
            0 -> requireView().findViewById<RadioButton>(R.id.rb_urgency_1).isChecked = true
            1 -> requireView().findViewById<RadioButton>(R.id.rb_urgency_2).isChecked = true
            2 -> requireView().findViewById<RadioButton>(R.id.rb_urgency_3).isChecked = true
            3 -> requireView().findViewById<RadioButton>(R.id.rb_urgency_4).isChecked = true
            else -> requireView().findViewById<RadioButton>(R.id.rb_urgency_1).isChecked = true
        }
    }

    //开始时间选择
    private fun showStartTimePicker() {
        // Built once on first use and reused afterwards. The listener formats the chosen date with
        // dateFormat into the button, and the text subscription then stores it.
        if (mStartTimePickerView == null) {
            mStartTimePickerView = EasyTimePickerView.newInstance(context)
                .setOptionsSelectListener { date, _ ->
                    requireView().findViewById<EasyButton>(R.id.btn_start_time).text = dateFormat.format(date)
                }
        }
        mStartTimePickerView?.showDialog()
    }

    //结束时间选择
    private fun showEndTimePicker() {
        // Same lazy creation as the start picker, but it writes into the end button.
        if (mEndTimePickerView == null) {
            mEndTimePickerView = EasyTimePickerView.newInstance(context)
                .setOptionsSelectListener { date, v ->
                    requireView().findViewById<EasyButton>(R.id.btn_end_time).text = dateFormat.format(date)
                }
        }
        mEndTimePickerView?.showDialog()

    }

    /**
     * 筛选条件确定
     */
    private fun determine() {
        // A null time is treated as empty, so the TextUtils checks below see "".
        val startTime = mReportMyAndOthersScreenItem.startTime ?: ""
        val endTime = mReportMyAndOthersScreenItem.endTime ?: ""
        // Validation runs only when at least one date is set. With both empty, the filter is
        // returned with no date range.
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            // Exactly one date set: a toast names the missing one and the screen stays open.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.show(getString(R.string.crm_name_please_select_placeholder, getString(R.string.crm_name_start_time)))
                    return
                } else {
                    ToastUtil.show(getString(R.string.crm_name_please_select_placeholder, getString(R.string.crm_name_end_time)))
                    return
                }
            }
            //比较时间大小
            val aDate = dateFormat.parse(startTime)
            val bDate = dateFormat.parse(endTime)
            // The start date is rejected only when it is after the end date. Both dates parse to
            // midnight of their day, so picking the same day for each makes them equal and passes.
            if (!aDate.before(bDate) && aDate != bDate) {
                ToastUtil.show(getString(R.string.crm_name_the_start_time_cannot_be_greater_than_the_end_time))
                return
            }
        }

        val bundle = Bundle().apply {
            putSerializable("BEAN", mReportMyAndOthersScreenItem)
        }
        // The result uses the same "BEAN" key as newInstance, so the caller can pass it straight
        // back when it reopens this screen.
        setFragmentResult(RESULT_OK, bundle)
        pop()
    }

    /**
     * 重置条件
     */
    private fun resetFilterCriteria() {
        // Only the widgets change here. The fields follow through the radio and text listeners,
        // and nothing is returned until determine runs.
        setRgReportTemplateBNumber(0)
        setRgUrgencyNumber(0)
        requireView().findViewById<EasyButton>(R.id.btn_start_time).text = ""
        requireView().findViewById<EasyButton>(R.id.btn_end_time).text = ""
    }

    override fun onClick(v: View, id: Int) {
        // The keyboard is hidden before any click is handled.
        hideKeyboard()
        when (id) {
            R.id.tv_determine -> determine()
            R.id.btn_start_time -> showStartTimePicker()
            R.id.btn_end_time -> showEndTimePicker()
            R.id.tv_reset_filter_criteria -> resetFilterCriteria()
        }
    }

    override fun onDataSuccessed(tag: String?, response: Any?) {

    }
}
