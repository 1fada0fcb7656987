// Stand-in for CalendarView (com.haibin:calendarview, not served): one month page. It lays the days out in
// rows of seven, asks its subclass to draw each (selected, marked, text), and turns taps into day clicks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMonthView extends View {
    /**
     * Text colours and the 15sp text size are fixed here, while the library takes them from the
     * CalendarView's layout attributes.
     */
    protected Paint mCurMonthTextPaint = paint(0xFF111111), mOtherMonthTextPaint = paint(0xFFBBBBBB),
            mCurMonthLunarTextPaint = paint(0xFF666666), mSelectedLunarTextPaint = paint(Color.WHITE),
            mSchemeTextPaint = paint(0xFF111111), mSchemePaint = paint(0xFFFF9800), mSelectedPaint = paint(0xFF3770EB),
            mSelectTextPaint = paint(Color.WHITE), mCurDayTextPaint = paint(0xFFE53935);
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mYear, mMonth;
    CalendarView calendarView;
    private float downX, downY;

    public BaseMonthView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    void setup(CalendarView view, int year, int month) {
        calendarView = view;
        mYear = year;
        mMonth = month;
        mItems = view.monthDays(year, month);
        mItemHeight = view.itemHeight;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - m.descent + (m.bottom - m.top) / 2;
        onPreviewHook();
        invalidate();
        EventBus.getDefault().post(new CalendarEvent(mItems));
    }

    /** Called before drawing, once the item size is known. */
    protected void onPreviewHook() {
    }

    protected final boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    protected boolean onCalendarIntercept(Calendar calendar) {
        return calendarView != null && calendarView.intercepts(calendar);
    }

    protected boolean isCalendarSelected(Calendar calendar) {
        return calendarView != null && calendarView.isSelected(calendar);
    }

    protected final boolean isSelectPreCalendar(Calendar calendar) {
        return isCalendarSelected(calendarView.offset(calendar, -1));
    }

    protected final boolean isSelectNextCalendar(Calendar calendar) {
        return isCalendarSelected(calendarView.offset(calendar, 1));
    }

    /**
     * A page has only as many week rows as its days need, four to six, while the library's default
     * month show mode always lays out six rows.
     */
    int rows() {
        return mItems.size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = calendarView != null && calendarView.weekOnly ? 1 : Math.max(1, rows());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    private int firstRow() {
        if (calendarView == null || !calendarView.weekOnly) return 0;
        Calendar focus = calendarView.focusDay();
        int i = mItems.indexOf(focus);
        return i < 0 ? 0 : i / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) return;
        mItemWidth = getWidth() / 7;
        int first = firstRow(), last = calendarView.weekOnly ? first + 1 : rows();
        for (int r = first; r < last; r++) {
            for (int c = 0; c < 7; c++) {
                Calendar day = mItems.get(r * 7 + c);
                calendarView.applyScheme(day);
                int x = c * mItemWidth, y = (r - first) * mItemHeight;
                boolean selected = isCalendarSelected(day), hasScheme = day.hasScheme();
                drawDay(canvas, day, x, y, hasScheme, selected);
            }
        }
    }

    /** Draws one day: selection first, then the mark, then the text. */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0
                && Math.abs(event.getX() - downX) < mItemWidth / 2f && Math.abs(event.getY() - downY) < mItemHeight / 2f) {
            int c = Math.min(6, (int) (event.getX() / mItemWidth)), r = firstRow() + (int) (event.getY() / mItemHeight);
            if (r * 7 + c < mItems.size()) {
                calendarView.onDayClick(mItems.get(r * 7 + c));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
