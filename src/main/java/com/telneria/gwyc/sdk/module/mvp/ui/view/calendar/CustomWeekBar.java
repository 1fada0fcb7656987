/*
 * Header row of weekday labels inflated from a layout. onWeekStartChange relabels each child by
 * rotating one string array to match the week start. onDateSelected moves the selected state from
 * the last highlighted child to the child for the new date.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears child 0 before marking the real one.
     */
    private int mPreSelectedIndex;
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gwycsdk_custom_week_bar, this, true);
        this.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        this.getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        this.getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < this.getChildCount(); i++) {
            ((TextView)this.getChildAt(i)).setText(getWeekString(i, weekStart));
        }
    }

    // weekStart: 1 = Sunday, 2 = Monday, otherwise Saturday
    private String getWeekString(int index, int weekStart) {
        String[] weeks = getContext().getResources().getStringArray(R.array.gwyc_chinese_week_string_array);
        if (weekStart == 1) {
            return weeks[index];
        } else if (weekStart == 2) {
            // For a Monday start the array shifts left by one: index 0 reads weeks[1], and index 6
            // wraps to weeks[0].
            return index == 6 ? weeks[0] : weeks[index + 1];
        } else {
            // For a Saturday start the array shifts right by one: index 0 reads weeks[6], and
            // index 1 reads weeks[0].
            return index == 0 ? weeks[6] : weeks[index - 1];
        }
    }
}
