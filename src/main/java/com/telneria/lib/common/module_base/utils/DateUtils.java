package com.telneria.lib.common.module_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date strings of the xsz screens. */
public class DateUtils {

    /** The date written in one pattern rewritten in another; "" when it doesn't parse. */
    public static String formatStringDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
