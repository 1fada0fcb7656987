// Stand-in for CalendarView (com.haibin:calendarview, not served): the page used when the layout names no month
// view: a filled circle for selected days, a dot for marked ones.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class DefaultMonthView extends RangeMonthView {
    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
