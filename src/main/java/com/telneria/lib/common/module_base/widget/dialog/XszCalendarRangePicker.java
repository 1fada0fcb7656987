/*
 * Its layout is built in code: the range-mode calendar above a cancel and a confirm button.
 * Confirm turns the library's selected day cells into java.util.Calendar dates at midnight, calls
 * the listener, then dismisses; cancel only dismisses. Taken days sit in a list that the caller
 * fills through its getter, and they are marked only when setSchemeDateByXXQ is called.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a range of days on a month calendar; confirm hands the chosen days to the positive
 * listener. Days in {@link #getNoSelectCalendars()} (already taken) are marked on the calendar by
 * {@link #setSchemeDateByXXQ()}. A range set from code tells the range listener of its end too:
 * {@link #getInteger()} counts those pending ends, which the listener skips with
 * {@link #decrement()}.
 */
public class XszCalendarRangePicker extends Dialog {

    private final CalendarView calendarView;
    /**
     * Filled by the caller through getNoSelectCalendars; later changes show only on the next
     * setSchemeDateByXXQ.
     */
    private final List<java.util.Calendar> noSelectCalendars = new ArrayList<>();
    /**
     * Raised once per setSelectCalendarRange and lowered only through decrement; it counts
     * code-set ranges the range listener has not yet skipped.
     */
    private int integer;
    private OnClickPositiveListener positiveListener;

    public interface OnClickPositiveListener {
        void onClickPositiveButton(List<java.util.Calendar> days);
    }

    public XszCalendarRangePicker(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        calendarView = new CalendarView(context);
        calendarView.setSelectRangeMode();
        root.addView(calendarView);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (positiveListener != null) {
                List<java.util.Calendar> days = new ArrayList<>();
                for (com.haibin.calendarview.Calendar c : getSelectCalendarRange()) {
                    days.add(convertCalendar(c));
                }
                positiveListener.onClickPositiveButton(days);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
        buttons.addView(sure);
        root.addView(buttons);
        setContentView(root);
    }

    public XszCalendarRangePicker setOnClickPositiveListener(OnClickPositiveListener listener) {
        positiveListener = listener;
        return this;
    }

    public XszCalendarRangePicker setOnCalendarRangeSelectListener(CalendarView.OnCalendarRangeSelectListener listener) {
        calendarView.setOnCalendarRangeSelectListener(listener);
        return this;
    }

    /** Marks the days that can't be picked. */
    public void setSchemeDateByXXQ() {
        List<com.haibin.calendarview.Calendar> marks = new ArrayList<>();
        for (java.util.Calendar c : noSelectCalendars) {
            com.haibin.calendarview.Calendar mark = new com.haibin.calendarview.Calendar();
            mark.setYear(c.get(java.util.Calendar.YEAR));
            // java.util.Calendar months start at 0 and the library's at 1, so March (2) is marked
            // as month 3.
            mark.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            mark.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            mark.setScheme("已申请");
            marks.add(mark);
        }
        // All marks go to the calendar in a single call once the loop is done.
        calendarView.update4Markers(marks);
    }

    public List<java.util.Calendar> getNoSelectCalendars() {
        return noSelectCalendars;
    }

    public List<com.haibin.calendarview.Calendar> getSelectCalendarRange() {
        return calendarView.getSelectCalendarRange();
    }

    public void setSelectCalendarRange(com.haibin.calendarview.Calendar start, com.haibin.calendarview.Calendar end) {
        // Counted before the library call, so the count is already raised when the range is
        // reported to the range listener.
        integer++;
        calendarView.setSelectCalendarRange(start, end);
    }

    public void clearSelectRange() {
        calendarView.clearSelectRange();
    }

    public int getInteger() {
        return integer;
    }

    public void decrement() {
        integer--;
    }

    public java.util.Calendar convertCalendar(com.haibin.calendarview.Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // clear() first drops the time fields, so the day starts at midnight; library month 1
        // becomes Calendar.JANUARY (0).
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c;
    }
}
