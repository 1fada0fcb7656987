/*
 * Turns a message time in epoch milliseconds into a short label, using the device's default time
 * zone. The label is the hour for today, "昨天" plus the hour for yesterday, month-day and hour for
 * earlier days this year, and the full date otherwise.
 */
package com.telneria.xinyou.uikit.ui.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The time shown above chat messages: the hour today, "昨天" and the hour yesterday, else the date. */
public class IMTimeUtils {

    public static String getChatTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        String hour = new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        // Yesterday is worked out from a shifted calendar rather than by subtracting day numbers.
        // On the first day of a year, this catches a message from the last day of the previous
        // year, which the same-year branch below would miss.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hour;
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Days apart within one year, by day-of-year. Now on day 64 and the message on day 60
            // gives 4, which falls through to "MM-dd HH:mm".
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hour;
            }
            if (days == 1) {
                return "昨天 " + hour;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(then.getTime());
        }
        // Any earlier year gets the year included, e.g. "yyyy-MM-dd HH:mm".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(then.getTime());
    }
}
