package com.telneria.xxf.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Re-formats the times of the home page's schedule cards. */
public class BaseUtils {

    public static final String TIME_SCHEDULE_FORMAT1 = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_SCHEDULE_FORMAT = "HH:mm";
    public static final String TIME_FORMAT3 = "yyyy-MM-dd";
    public static final String TIME_FORMAT2 = "MM月dd日";

    /** time read with fromPattern, written with toPattern; unchanged when it does not parse. */
    public static String getFormatCRMTime(String fromPattern, String time, String toPattern) {
        if (time == null) return "";
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
