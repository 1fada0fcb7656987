package com.lansavio.base.view.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/**
 * The wallet's date picker of the date dialog (view_picker_date_dialog): year, month and day
 * wheels, as the platform's date picker shows them.
 */
public class DatePickerView extends DatePicker {

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
