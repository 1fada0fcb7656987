package com.telneria.commonHrm.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /** "" for null, otherwise the text. */
    public static String getNotNull(String text) {
        return text == null ? "" : text;
    }

    /** "" for null or the text "null", otherwise the text. */
    public static String nullStrToEmpty(String text) {
        return text == null || "null".equals(text) ? "" : text;
    }

    /** A number's text without trailing zeros and dot: "12.50" gives "12.5", "3.0" gives "3". */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return number;
    }

    /** yyyy-MM-dd with zero-padded month and day. */
    public static String getZoreNumberByInt(int year, int month, int day) {
        return year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
    }

    /** The value rounded half up to the given number of decimals; "" for null. */
    public static String formatDecimal(Double value, int scale) {
        if (value == null) {
            return "";
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
