package com.obrenex.slutils;

import java.util.Calendar;

/** Dates in the pages' words. */
public class DateTimeUtils {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** Today's day of the week, e.g. "星期三". */
    public static String getData() {
        return "星期" + WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
