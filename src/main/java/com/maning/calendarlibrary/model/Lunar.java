/*
 * Converts a solar date to its lunar year, month, day and leap flag by reading the fields of an
 * android.icu ChineseCalendar built on that date.
 */
package com.maning.calendarlibrary.model;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * The lunar date of a solar day.
 */
public class Lunar {

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;

    public static Lunar of(Date date) {
        ChineseCalendar chinese = new ChineseCalendar(date);
        Lunar lunar = new Lunar();
        lunar.lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        // ChineseCalendar months are zero-based, so adding one gives 1 to 12; a leap month keeps
        // its base month's number and only isLeap tells it apart.
        lunar.lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        lunar.isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return lunar;
    }
}
