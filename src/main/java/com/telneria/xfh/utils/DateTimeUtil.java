/*
 * Turns millisecond stamps into date text in several fixed patterns and parses one pattern back.
 * All of it goes through SimpleDateFormat with Locale.CHINA and the device's default time zone.
 * Three more methods read today's year, month and day from Calendar.
 */
package com.telneria.xfh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the pages show and send them. */
public final class DateTimeUtil {
    private DateTimeUtil() {
    }

    /**
     * A new SimpleDateFormat is built on each call because the class keeps parse state and cannot
     * be shared between threads.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy-MM-dd". */
    public static String getDays(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** "yyyy年MM月dd日". */
    public static String getTextDays(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** "yyyy.MM.dd". */
    public static String getDateText(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** "yyyy-MM". */
    public static String getYearMonth(long millis) {
        return format("yyyy-MM", millis);
    }

    /** "yyyy年MM月". */
    public static String getYearMonthText(long millis) {
        return format("yyyy年MM月", millis);
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm:ss" text; 0 when it does not parse. */
    public static long dateToStamp(String text) {
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing,
            // and text after the seconds is ignored. A date with no time part fails and yields 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 0 to 11, as Calendar.set takes it. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
