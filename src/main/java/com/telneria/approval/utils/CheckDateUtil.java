package com.telneria.approval.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Start times of approvals, for sorting the lists newest first.
 */
public class CheckDateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** A server time such as 2020-06-01T09:30:00.000+0800 as yyyy-MM-dd HH:mm:ss. */
    public static String getFormatDate(String time) {
        return time == null ? null : time.replace('T', ' ').substring(0, Math.min(time.length(), PATTERN.length()));
    }

    /** Parses yyyy-MM-dd HH:mm:ss; the epoch for text that does not match. */
    public static Date stringToDate(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }
}
