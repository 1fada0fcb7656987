package com.telneria.xfh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    /** The date text in the style, or null when it does not parse. */
    public static Date StringToDate(String date, DateStyle style) {
        try {
            return new SimpleDateFormat(style.getValue(), Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd" text moved by whole years. */
    public static String addYear(String date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /** "yyyy-MM-dd" text moved by days. */
    public static String addDay(String date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    private static String add(String date, int field, int amount) {
        Date d = StringToDate(date, DateStyle.YYYY_MM_DD);
        if (d == null) return date;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(field, amount);
        return new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.CHINA).format(c.getTime());
    }
}
