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

    /** The time (milliseconds) as yyyy-MM-dd HH:mm:ss. */
    public static String getFormatDate(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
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
