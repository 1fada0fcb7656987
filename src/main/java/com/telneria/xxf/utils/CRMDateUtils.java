package com.telneria.xxf.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A time from the server (milliseconds, or text in the server's form) in the forms lists show. */
public class CRMDateUtils {

    private static String format(Object time, String pattern) {
        if (time == null) return "";
        Date date = time instanceof Number ? new Date(((Number) time).longValue()) : CRMTimeUtils.parseDate(time.toString());
        return date == null ? time.toString() : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatHHMMStr(Object time) {
        return format(time, "HH:mm");
    }

    public static String formatMMDDStr(Object time) {
        return format(time, "MM-dd");
    }

    public static String formatYYYYMMDDHHMMStr(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }
}
