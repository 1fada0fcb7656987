// Stand-in for CalendarView (com.haibin:calendarview, not served): a month page drawn for multiple selection; the
// hooks learn whether the days before and after are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiMonthView extends BaseMonthView {
    public MultiMonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = true;
        if (isSelected) drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, isSelectPreCalendar(calendar), isSelectNextCalendar(calendar));
        if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y, isSelected);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
