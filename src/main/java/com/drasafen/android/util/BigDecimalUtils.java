package com.drasafen.android.util;

import java.math.BigDecimal;

/**
 * Yuan amounts held as text; text that is no number counts as 0.
 */
public class BigDecimalUtils {

    public static BigDecimal createBigDecimal(String amount) {
        try {
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Whether the first amount is at least the second. */
    public static boolean isUseAmtGreaterThanAndEqualsVar2(String amount, String than) {
        return createBigDecimal(amount).compareTo(createBigDecimal(than)) >= 0;
    }

    public static String subtract(String amount, String minus) {
        return createBigDecimal(amount).subtract(createBigDecimal(minus)).toPlainString();
    }
}
