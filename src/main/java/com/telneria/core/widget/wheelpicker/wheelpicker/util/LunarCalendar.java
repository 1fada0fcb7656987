package com.telneria.core.widget.wheelpicker.wheelpicker.util;

import android.icu.util.ChineseCalendar;

/** The Chinese calendar's months (from the platform's ICU calendar): the leap month of a year and the days of a month. */
public class LunarCalendar {

    /** Chinese years are counted from 2637 BC. */
    private static final int EPOCH = 2637;

    /** The month (1 to 12) after which the lunar year has its leap month, 0 for a year without one. */
    public static int leapMonth(int year) {
        for (int month = 1; month <= 12; month++) {
            if (isLeap(year, month)) {
                return month;
            }
        }
        return 0;
    }

    /** The days of a lunar month (1 to 12); with leap, of the leap month after it when the year has that one. */
    public static int daysInMonth(int year, int month, boolean leap) {
        return calendar(year, month, leap && isLeap(year, month)).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    private static boolean isLeap(int year, int month) {
        ChineseCalendar calendar = calendar(year, month, true);
        return calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && calendar.get(ChineseCalendar.MONTH) == month - 1
                && calendar.get(ChineseCalendar.EXTENDED_YEAR) == year + EPOCH;
    }

    private static ChineseCalendar calendar(int year, int month, boolean leap) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + EPOCH);
        calendar.set(ChineseCalendar.MONTH, month - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return calendar;
    }
}
