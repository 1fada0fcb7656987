/*
 * Draws a month grid for picking a date range. Each selected day gets a filled circle at the ends
 * of a run and a translucent band that joins it to selected neighbours. Days with a scheme get an
 * outlined ring. onPreviewHook sets mRadius and the extra paints, and the three draw callbacks
 * rely on those values for every cell.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    private int mRadius;
    private Paint mSelectMidTextPaint = new Paint();
    private Paint mSelectMidBackgroundPaint = new Paint();

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so the radius is two fifths of the smaller
        // cell side, truncated: an 84x100 cell gives 84/5=16, then 16*2=32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes scheme marks hollow rings, so they don't cover the day number.
        mSchemePaint.setStyle(Paint.Style.STROKE);


        mSelectMidTextPaint.setAntiAlias(true);
        mSelectMidTextPaint.setStyle(Paint.Style.FILL);
        mSelectMidTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectMidTextPaint.setColor(0xff151617);

        mSelectMidTextPaint.setFakeBoldText(true);
        mSelectMidTextPaint.setTextSize(SizeUtils.dp2px(14));

        // Alpha 0x66 keeps the range band see-through, so the day numbers drawn later stay
        // readable.
        mSelectMidBackgroundPaint.setColor(0x663770eb);
        mSelectMidBackgroundPaint.setAntiAlias(true);
        mSelectMidBackgroundPaint.setStyle(Paint.Style.FILL);
        mSelectMidBackgroundPaint.setStrokeWidth(2);
    }

    /**
     * The band is 2*mRadius tall, so it lines up with the circle's diameter. With selected days on
     * both sides, the band spans the whole cell and no circle is drawn, which makes middle days
     * one continuous strip. With only the previous day selected, the band runs from the left edge
     * to the centre and is capped by a circle. With only the next day selected, it runs from the
     * centre to the right edge. A lone day gets just the circle.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre,boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectMidBackgroundPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectMidBackgroundPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectMidBackgroundPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * Middle days of a range use the dark bold mSelectMidTextPaint, and the ends use
     * mSelectTextPaint. Unselected days first check for today. After that, only a day in the
     * current month, inside the allowed range and not intercepted gets the normal paint. Any other
     * day is drawn with mOtherMonthTextPaint.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        // onCalendarIntercept returning true marks the day as blocked, so the value is negated
        // here.
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            if(isSelectPreCalendar(calendar) && isSelectNextCalendar(calendar)){
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mSelectMidTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mSelectTextPaint);
            }

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ?
                                    mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ?
                                    mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }
}
