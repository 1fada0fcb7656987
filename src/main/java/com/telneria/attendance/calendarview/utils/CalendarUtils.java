package com.telneria.attendance.calendarview.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The attendance clock: the server's time once setTimeInMillis has been given it (kept as an
 * offset to the device clock, so it runs on), the device's time before that; and date helpers
 * on it.
 */
public class CalendarUtils {

    private static final CalendarUtils INSTANCE = new CalendarUtils();

    private long mOffset;

    public static CalendarUtils getInstance() {
        return INSTANCE;
    }

    /** Sets the clock to the server's time. */
    public void setTimeInMillis(long serverTime) {
        mOffset = serverTime - System.currentTimeMillis();
    }

    /** Now, by the clock. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + mOffset);
        return calendar;
    }

    public String getDataWithPattern(String pattern) {
        return format(getCalendar().getTime(), pattern);
    }

    public String getTimeWithTimeInMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** True when time a is later than time b, both read with the pattern; false if either is unreadable. */
    public boolean isMoreTime(String a, String b, String pattern) {
        Date first = parse(a, pattern);
        Date second = parse(b, pattern);
        return first != null && second != null && first.after(second);
    }

    /** True when the date is the clock's today. */
    public boolean isToday(String date, String pattern) {
        return sameDay(date, pattern, 0);
    }

    public boolean isYesterday(String date, String pattern) {
        return sameDay(date, pattern, -1);
    }

    private boolean sameDay(String date, String pattern, int daysFromToday) {
        Date parsed = parse(date, pattern);
        if (parsed == null) {
            return false;
        }
        Calendar day = getCalendar();
        day.add(Calendar.DATE, daysFromToday);
        return format(parsed, "yyyyMMdd").equals(format(day.getTime(), "yyyyMMdd"));
    }

    public static String getDateToString(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** The clock's year. */
    public static int getYear() {
        return INSTANCE.getCalendar().get(Calendar.YEAR);
    }

    /** The clock's month, 1 to 12. */
    public static int getMonth() {
        return INSTANCE.getCalendar().get(Calendar.MONTH) + 1;
    }

    /** The clock's day of the month. */
    public static int getDay() {
        return INSTANCE.getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
