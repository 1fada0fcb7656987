package com.telneria.lib.common.module_base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times of the xsz screens as text. */
public class FormatUtil {

    /** Now in the pattern. */
    public static String getCurrentTimeForPattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** Today moved by the given number of years (-1: a year ago), in the pattern. */
    public static String getCurrentLastYearForPattern(int years, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /** A millisecond time as yyyy-MM-dd HH:mm:ss. */
    public static String dateFormatAll(long millis) {
        return dateFormatWithoutFormate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** A millisecond time in the pattern. */
    public static String dateFormatWithoutFormate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
