package com.telneria.common.view.doubledatepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates of the date-range filters, as "yyyy-MM-dd". */
public class TimeUtil {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /** Today. */
    public static String getCurData() {
        return format().format(new Date());
    }

    /** The day after the given one (the given text itself when it doesn't parse). */
    public static String getSpecifiedDayAfter(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format().parse(day));
            c.add(Calendar.DAY_OF_MONTH, 1);
            return format().format(c.getTime());
        } catch (ParseException e) {
            return day;
        }
    }

    public static String getTransformation(long timeInMillis) {
        return format().format(new Date(timeInMillis));
    }
}
