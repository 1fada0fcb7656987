/*
 * Turns raw numbers into display strings: meters into meter or kilometer text, cents into yuan,
 * coordinates into six decimals, and view counts into short k or w forms. Three shared
 * DecimalFormat instances set the number of decimals.
 */
package com.telneria.gwyc.sdk.utils;

import com.blankj.utilcode.util.StringUtils;

import java.text.DecimalFormat;

public class NumberConvertUtil {
    private static final DecimalFormat df = new DecimalFormat("#.#");
    private static final DecimalFormat df2 = new DecimalFormat("#.##");
    private static final DecimalFormat df6 = new DecimalFormat("#.000000");

    /**
     * Values of 1000 or more are divided down and keep at most one decimal, so 2500 gives "2.5公里".
     * Smaller values stay in meters, so 999 gives "999米".
     */
    public static String m2Km(float i) {
        if (i >= 1000) {
            return df.format(i / 1000f) + "公里";
        } else {
            return df.format(i) + "米";
        }

    }

    public static String m2KmInt(int i) {
        if (i >= 1000) {
            return df.format(i / 1000f) + "公里";
        } else {
            return df.format(i) + "米";
        }

    }

    public static String m2Km2(float i) {
        if (i >= 1000) {
            return df.format(i / 1000f) + "km";
        } else {
            return df.format(i) + "m";
        }

    }

    public static String m2KmNoUnit(float i) {
        // Always gives kilometers with at most two decimals and no unit, so 1234 gives "1.23".
        return df2.format(i / 1000f);
    }

    public static String m2Km2(double i) {
        if (i >= 1000d) {
            return df.format(i / 1000d) + "km";
        } else {
            return df.format(i) + "m";
        }

    }

    public static String centToYuan(int cents) {
        // Divides by 100.0 so the fraction is kept, so 1250 gives "12.5元".
        return df2.format(cents / 100.0) + "元";
    }

    public static String formatLatLng(double lat, double lng) {
        return String.format("%s,%s", df6.format(lat), df6.format(lng));
    }

    /**
     * Blank input gives "0", and non-numeric input comes back unchanged. For example, 25000 gives
     * "2.5w", 1500 gives "1.5k" and 800 gives "800".
     */
    public static String formatViews(String views) {
        if (StringUtils.isTrimEmpty(views)) {
            return "0";
        } else {
            try {
                long e = Long.parseLong(views);
                if (e > 10000L) {
                    return df.format(e / 10000f) + "w";
                } else if (e > 1000 && e < 10000L) {
                    return df.format(e / 1000f) + "k";
                } else {
                    return e + "";
                }
            } catch (Exception ex) {
                return views;
            }

        }
    }
}
