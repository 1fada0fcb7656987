package com.maning.calendarlibrary.listeners;

/**
 * The calendar shows another month; month is zero-based, as in Calendar.MONTH.
 */
public interface OnCalendarSelectedMonthChangedListener {

    void onSelectedMonthChanged(int year, int month);
}
