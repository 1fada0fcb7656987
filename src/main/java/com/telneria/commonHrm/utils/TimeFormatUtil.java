/*
 * Formats dates as text, pulls out calendar fields, finds the Monday and Sunday of the current
 * week, and parses text back into a Calendar. Each formatter is created per call, so none is
 * shared between threads.
 */
package com.telneria.commonHrm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    public static String getDateStr(Date date, String pattern) {
        // Uses the device's default locale, so month and day names follow it.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDateToString(long millis, String pattern) {
        // millis counts from the epoch.
        return getDateStr(new Date(millis), pattern);
    }

    /** type 0: the year, 1: the month (1-12), 2: the day of the month. */
    public static int getTimeForDate(Date date, int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        switch (type) {
            case 0:
                return calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so January comes back as 1.
            case 1:
                return calendar.get(Calendar.MONTH) + 1;
            // Any type other than 0 or 1 gives the day of the month.
            default:
                return calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** MM-dd of the date. */
    public static String getStringFromDateFroMMdd(Date date) {
        return getDateStr(date, "MM-dd");
    }

    /** Monday of the current week. */
    public static Date getBeginDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // With Calendar.SUNDAY as 1 and MONDAY as 2, a Wednesday (4) moves back 2 days and a
        // Sunday moves back 6. Weeks therefore run Monday to Sunday whatever the locale's first
        // day is. The time of day stays as now.
        calendar.add(Calendar.DATE, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return calendar.getTime();
    }

    /** Sunday of the current week. */
    public static Date getEndDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getBeginDayOfWeek());
        // Six days after that Monday, at the same time of day.
        calendar.add(Calendar.DATE, 6);
        return calendar.getTime();
    }

    /** The parsed time, or now when the text does not match the pattern. */
    public static Calendar getCalendarByString(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
