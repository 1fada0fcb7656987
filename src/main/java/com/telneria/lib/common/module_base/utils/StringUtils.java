package com.telneria.lib.common.module_base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and number text: amounts are shown rounded half up, with two decimals unless a caller
 * asks for another count.
 */
public class StringUtils {

    public static String formatDecimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatDecimal(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number given as text, shown with two decimals; text that is no number shows as 0.00. */
    public static String doubleText(String text) {
        try {
            return formatDecimal(Double.parseDouble(text.trim()));
        } catch (RuntimeException e) {
            return formatDecimal(0);
        }
    }

    /** Whether version v1 is newer than v2, compared number by number ("1.10" is newer than "1.9"). */
    public static boolean compareVersion(String v1, String v2) {
        return com.obrenex.slutils.StringUtils.compareVersion(v1, v2) > 0;
    }
}
