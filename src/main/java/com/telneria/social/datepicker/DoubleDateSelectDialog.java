/*
 * Builds a vertical dialog in code: two labelled spinner date pickers and a confirm button. Both
 * pickers get the same bounds and starting date, parsed from the three strings. A string that
 * fails to parse, or is null, leaves that bound or start unset. On confirm, finish formats both
 * pickers, orders them, passes them to the listener if one is set, and dismisses.
 */
package com.telneria.social.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a start and an end date between the allowed smallest and biggest dates ("yyyy-M-d"), both
 * starting at the default date ("yyyy-MM-dd"), and hands them on as "yyyy-MM-dd" when confirmed;
 * an end before the start is swapped with it. Without showDay the dates are months: each is given
 * as the first of its month.
 */
public class DoubleDateSelectDialog extends Dialog {

    public interface OnDateSelectFinished {
        void onSelectFinished(String startDate, String endDate);
    }

    private final DatePicker mStart;
    private final DatePicker mEnd;
    private final boolean mShowDay;
    /**
     * While this is null, confirming still dismisses but reports nothing.
     */
    private OnDateSelectFinished mOnDateSelectFinished;

    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate, boolean showDay) {
        super(context);
        mShowDay = showDay;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mStart = picker(context, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
        mEnd = picker(context, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
        TextView startLabel = new TextView(context);
        startLabel.setText("开始时间");
        TextView endLabel = new TextView(context);
        endLabel.setText("结束时间");
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> finish());
        root.addView(startLabel);
        root.addView(mStart);
        root.addView(endLabel);
        root.addView(mEnd);
        root.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        mOnDateSelectFinished = onDateSelectFinished;
    }

    private void finish() {
        String start = format(mStart);
        String end = format(mEnd);
        // Comparing strings gives date order because format zero-pads every field to a fixed
        // width. For example, "2023-09-30" sorts before "2023-10-01" character by character.
        if (start.compareTo(end) > 0) {
            String t = start;
            start = end;
            end = t;
        }
        if (mOnDateSelectFinished != null) {
            mOnDateSelectFinished.onSelectFinished(start, end);
        }
        dismiss();
    }

    private String format(DatePicker picker) {
        // Without days the picker's day is ignored, so choosing 15 March 2024 gives "2024-03-01".
        int day = mShowDay ? picker.getDayOfMonth() : 1;
        // getMonth is zero-based, hence the +1. Locale.US keeps the digits ASCII in any device
        // language.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, day);
    }

    private static DatePicker picker(Context context, String min, String max, String def) {
        // Spinners, not calendars: two month calendars do not fit one dialog with its button.
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        Date minDate = parse(min);
        Date maxDate = parse(max);
        // Each bound is the epoch milliseconds of local midnight on the parsed day.
        if (minDate != null) picker.setMinDate(minDate.getTime());
        if (maxDate != null) picker.setMaxDate(maxDate.getTime());
        Date d = parse(def);
        if (d != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Calendar.MONTH is already zero-based, which is the month updateDate expects.
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return picker;
    }

    private static Date parse(String s) {
        try {
            // "yyyy-M-d" also accepts zero-padded input such as "2024-03-05", so the one pattern
            // reads all three strings.
            return new SimpleDateFormat("yyyy-M-d", Locale.US).parse(s);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
