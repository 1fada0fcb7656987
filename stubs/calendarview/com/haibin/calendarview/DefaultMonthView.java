// Stand-in for CalendarView (com.haibin:calendarview, not served): the page used when the layout names no month
// view: a filled circle for selected days, a dot for marked ones in the day's mark colour, with its mark text.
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
        int color = mSchemePaint.getColor();
        if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 12f, mSchemePaint);
        String text = calendar.getScheme();
        if (text != null && !text.isEmpty()) {
            float size = mSchemePaint.getTextSize();
            mSchemePaint.setTextSize(size * 0.6f);
            canvas.drawText(text, x + mItemWidth - mItemWidth / 5f, y + mSchemePaint.getTextSize(), mSchemePaint);
            mSchemePaint.setTextSize(size);
        }
        mSchemePaint.setColor(color);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Only the day number is drawn here, while the library's default month view also writes
        // the lunar date under it.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
