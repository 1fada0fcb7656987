// Stand-in for CalendarView (com.haibin:calendarview, not served): the frame around a CalendarView that shrinks
// it to the week of the chosen day and expands it back to the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean expand() {
        return show(true);
    }

    public boolean shrink() {
        return show(false);
    }

    private boolean show(boolean month) {
        if (expand == month) return false;
        expand = month;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CalendarView) ((CalendarView) v).setWeekOnly(!month);
        }
        return true;
    }
}
