package com.telneria.lib.common.module_base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Months and days of the xsz screens. */
public class TimeFormatUtil {

    /** This month as yyyy-MM. */
    public static String getCurrentTimeStr() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /** The number of days of the month (1-12) in the year. */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** A publish time (ms) in short: the time of day when today, the day when this year, else the date. */
    public static String getShortTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }
}
