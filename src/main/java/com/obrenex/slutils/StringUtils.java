package com.obrenex.slutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /** Compares dotted versions part by part as numbers: negative when v1 is older than v2. */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number rounded half up to the given decimals, without trailing zeros. */
    public static String formatDecimal(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** A number given as text, to two decimals at most; text that is no number comes back as is. */
    public static String formatDecimalByStr(String value) {
        try {
            return formatDecimal(Double.parseDouble(value), 2);
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }
}
