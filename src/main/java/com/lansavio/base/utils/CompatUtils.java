package com.lansavio.base.utils;

public class CompatUtils {

    /** The whole part of the number ("16.9" gives 16), or 0 for empty or malformed text. */
    public static long parseLong(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return new java.math.BigDecimal(text.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
