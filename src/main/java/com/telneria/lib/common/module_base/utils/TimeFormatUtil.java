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
}
