/*
 * Birthday field that opens a date picker from its right-hand text. It writes the chosen day back
 * as year-month-day text and refuses days after today.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.ViewGroup

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.CommonFormView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class BirthdayFieldHolder(parentView: ViewGroup, itemData: BizCardFieldItem) :
    TextFieldHolder(parentView, R.layout.crm_holder_text_select_field, itemData) {
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    override fun convert() {
        val commonFormView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(commonFormView)

        // The picker starts at the parsed current text. If the text is empty or fails to parse,
        // the error is printed and the calendar keeps the current moment.
        val instance = Calendar.getInstance()
        try {
            if (!commonFormView.rightTextViewString.isNullOrEmpty()) {
                instance.time = dateFormat.parse(commonFormView.rightTextViewString)!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Built once per convert and reused on every tap. Only dates strictly before the start of
        // tomorrow are accepted: any time today passes, and tomorrow's midnight is rejected with a
        // toast.
        val mBirthdayPickerView: EasyTimePickerView = EasyTimePickerView.newInstance(getContext(), instance)
            .configurationTimeOptions().setOptionsSelectListener(OnTimeSelectListener { date, _ ->
                if (date!!.time < CRMTimeUtils.getBeginDayOfTomorrow().time) {
                    // Uses the same pattern that parses the text, so a saved day is parsed back
                    // when the row is set up again.
                    commonFormView.rightTextView.setText(dateFormat.format(date))
                } else {
                    ToastUtil.show("生日不可晚于今日")
                }
            })
        commonFormView.rightTextView.setOnClickListener {
            mBirthdayPickerView.showDialog()
        }
    }
}
