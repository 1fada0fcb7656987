/*
 * Binds a date-time form field. After the shared setup, it seeds a calendar from the saved value
 * and opens a date-time picker on tap. The picked moment is written back as text in the same
 * pattern, so it can be parsed again on the next bind.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeFieldHolder : TextFieldHolder {
    /**
     * Parsing and formatting both use this pattern in the default locale and time zone.
     */
    var dateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    constructor(parentView: ViewGroup, itemData: BizCardFieldItem) : super(parentView, R.layout.crm_holder_text_select_field, itemData) {
    }

    override fun convert() {
        val rightDrawableTextView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(rightDrawableTextView)
        val calendar = Calendar.getInstance()
        // An unparsable saved value only logs the error and leaves the calendar at the current
        // time; an empty value also starts the picker at the current time.
        try {
            if (!rightDrawableTextView.rightTextViewString.isNullOrEmpty()) {
                val date = dateTimeFormat.parse(rightDrawableTextView.rightTextViewString)
                calendar.time = date
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val birthdayPickerView = EasyTimePickerView.newDateTimeInstance(getContext(), false, calendar)
                .setOptionsSelectListener(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        rightDrawableTextView.rightTextView.text = dateTimeFormat.format(date)
                    }
                })

        rightDrawableTextView.rightTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                birthdayPickerView.showDialog()
            }
        })

    }

}
