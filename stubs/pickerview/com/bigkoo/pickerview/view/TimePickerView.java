// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a date/time picker
// dialog; confirm (or returnData) hands the chosen time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(wheelLayout, options.type, options.textGravity, options.textSizeContent);
        if (options.timeSelectChangeListener != null) wheelTime.setSelectChangeCallback(() -> {
            Date d = selected();
            if (d != null) options.timeSelectChangeListener.onTimeSelectChanged(d);
        });
        wheelTime.setStartYear(options.startYear);
        wheelTime.setEndYear(options.endYear);
        wheelTime.setLabels(options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds);
        wheelTime.setCyclic(options.cyclic);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setRangDate(options.startDate, options.endDate);
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        // A null date falls back to startDate, then to the current time; the library's setDate
        // instead stores the date in its options and shows the current time whenever that date is
        // null, even when a startDate is set.
        Calendar c = date != null ? date : options().startDate != null ? options().startDate : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    private PickerOptions options() {
        return mPickerOptions;
    }

    private Date selected() {
        try {
            return WheelTime.dateFormat.parse(wheelTime.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Hands the chosen time to the OnTimeSelectListener. */
    public void returnData() {
        returnData(clickView);
    }

    @Override
    protected void returnData(View clicked) {
        Date d = selected();
        if (mPickerOptions.timeSelectListener != null && d != null) mPickerOptions.timeSelectListener.onTimeSelect(d, clicked);
    }
}
