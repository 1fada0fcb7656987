/*
 * Binds a date-entry form row: it sets up the row through commonProcessorView, then seeds a
 * Calendar from the date text already shown on the right. A picker is built from that Calendar,
 * and the chosen date is written back into the same text view. Tapping the right text opens the
 * picker.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.text.TextUtils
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

class DateFieldHolder(parentView: ViewGroup, itemData: BizCardFieldItem) : TextFieldHolder(parentView, R.layout.crm_holder_text_select_field, itemData) {
    /**
     * The same pattern both parses the shown text and formats picked dates, so a value written
     * here can be parsed back on the next convert.
     */
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    override fun convert() {
        val fixView = getView<CommonFormView>(R.id.formView_fix_view)
        commonProcessorView(fixView)
        val calendar = Calendar.getInstance()
        try {
            // Preselect the date currently shown in the field, if any
            if (!TextUtils.isEmpty(fixView.rightTextViewString)) calendar.time = dateFormat.parse(fixView.rightTextViewString)
        } catch (e: Exception) {
            // If the text doesn't match yyyy-MM-dd, calendar keeps the current time and the picker
            // opens at today.
            e.printStackTrace()
        }
        // The picker is built once per convert, using the Calendar as it stands at that moment.
        val timePickerView = EasyTimePickerView.newInstance(getContext(), calendar)
                .configurationTimeOptions().setOptionsSelectListener(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        fixView.rightTextView.text = dateFormat.format(date)
                    }
                })
        fixView.rightTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (timePickerView as EasyTimePickerView).showDialog()
            }
        })
    }
}
