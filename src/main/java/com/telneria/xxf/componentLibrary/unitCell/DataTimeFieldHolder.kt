/*
 * Shows a date-time field as a form row whose right-hand text opens a date-time picker. convert
 * parses the row's current text with dateTimeFormat to seed the picker. A selection is formatted
 * back into the row text with the same pattern, so values round-trip.
 */
package com.telneria.xxf.componentLibrary.unitCell

import android.view.View
import android.view.ViewGroup

import com.telneria.xxf.R
import com.telneria.xxf.dialog.EasyTimePickerView
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.views.CommonFormView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class DataTimeFieldHolder : TextFieldHolder {

    /**
     * This is a 24-hour pattern with seconds; parsing and formatting share it, so row text in any
     * other shape cannot seed the picker.
     */
    var dateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    constructor(parentView: ViewGroup, itemData: BizCardFieldItem) : super(parentView, R.layout.crm_holder_text_select_field, itemData)

    override fun convert() {
        val commonFormView = getView<View>(R.id.formView_fix_view) as CommonFormView
        commonProcessorView(commonFormView)

        // If the text is empty or fails to parse, this calendar keeps the current time and the
        // picker opens there.
        val instance = Calendar.getInstance();
        try {
            if (!commonFormView.rightTextViewString.isNullOrEmpty()) {
                instance.time = dateTimeFormat.parse(commonFormView.rightTextViewString);
            }
        } catch (e: Exception) {
            // A parse failure is only logged; convert carries on with the unparsed calendar.
            e.printStackTrace();
        }

        val birthdayPickerView = EasyTimePickerView.newDateTimeInstance(getContext(), true, instance)
                .setOptionsSelectListener { date, v ->
                    commonFormView.rightTextView.setText(dateTimeFormat.format(date))
                }

        // The picker is built once per convert, seeded with the starting time, and reused on every
        // click.
        commonFormView.rightTextView.setOnClickListener {
            birthdayPickerView.showDialog()
        }
    }
}
