package com.obrenex.slutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of the shop pages: server times are "yyyy-MM-dd HH:mm:ss". */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /** Milliseconds from start to end (negative when end is earlier). */
    public static long diffWithTwoTime(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(FULL, Locale.CHINA);
        return format.parse(end).getTime() - format.parse(start).getTime();
    }

    /** The day of a millisecond time, e.g. "2024-03-05". */
    public static String getTimeFromLongTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** Today, e.g. "2024-03-05". */
    public static String getNowDateShort() {
        return getTimeFromLongTime(System.currentTimeMillis());
    }
}
