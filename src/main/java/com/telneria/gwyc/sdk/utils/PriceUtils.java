/*
 * Formats a price value of any type as text: it turns the value into a string, parses it as a
 * double and applies one of two shared DecimalFormat patterns.
 */
package com.telneria.gwyc.sdk.utils;

import java.text.DecimalFormat;

public class PriceUtils {

    /**
     * "0.00" always prints two decimals and a leading zero. For example, 3 gives "3.00" and 0.5
     * gives "0.50".
     */
    private static final DecimalFormat df2z = new DecimalFormat("0.00");
    private static final DecimalFormat df2 = new DecimalFormat("#.##");

    /**
     * 保留两位小数，不足两位补0
     */
    public static String format2(Object price) {
        // Null or empty text gives "". Text that doesn't parse as a double comes back as is, so an
        // Integer 3 gives "3.00" while "abc" stays "abc".
        if (price == null) {
            return "";
        }
        String result = String.valueOf(price);
        if (result.isEmpty()) {
            return "";
        }
        try {
            result = df2z.format(Double.parseDouble(result));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 最多保留两位小数，末尾不补0
     */
    public static String format2NoZero(Object price) {
        if (price == null) {
            return "";
        }
        String result = String.valueOf(price);
        if (result.isEmpty()) {
            return "";
        }
        try {
            // Trailing zeros are dropped, so 3.456 gives "3.46" and 3.0 gives "3".
            result = df2.format(Double.parseDouble(result));
        } catch (Exception e) {
        }
        return result;
    }
}
