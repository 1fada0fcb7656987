// Stand-in for CalendarView (com.haibin:calendarview, not served): the row of weekday names above the month.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView t = new TextView(context);
                t.setGravity(Gravity.CENTER);
                addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            onWeekStartChange(1);
        }
    }

    /** The selected day changed. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** weekStart: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount() && i < 7; i++)
            if (getChildAt(i) instanceof TextView) ((TextView) getChildAt(i)).setText(NAMES[(i + weekStart - 1) % 7]);
    }

    /** The column of the day under the given week start. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int week = c.get(java.util.Calendar.DAY_OF_WEEK);
        return (week - weekStart + 7) % 7;
    }
}
