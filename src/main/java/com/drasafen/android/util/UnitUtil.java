/*
 * Converts amounts between yuan and cents and formats them for display, all through BigDecimal.
 * Text that does not parse counts as zero, so these methods return "0", "0.00" or false rather
 * than failing.
 */
package com.drasafen.android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts: the cashier shows yuan, the pay server takes cents.
 */
public class UnitUtil {

    /** "12.5" → "1250". */
    public static String amountToCent(String yuan) {
        // Rounds half up after the shift: "12.345" becomes 1234.5 and then "1235".
        return BigDecimalUtils.createBigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** "12.5" → "12.50". */
    public static String formatPrice(String yuan) {
        return BigDecimalUtils.createBigDecimal(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "1250" → "12.50". */
    public static String amountToYuan(String cents) {
        // A single cent gives "0.01"; "5" gives "0.05".
        return BigDecimalUtils.createBigDecimal(cents).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "1234.5" → "1,234.50". */
    public static String formatMoneyToDisplay(String yuan) {
        // DecimalFormat uses the default locale's separators and rounds half even.
        return new java.text.DecimalFormat("#,##0.00").format(BigDecimalUtils.createBigDecimal(yuan));
    }

    public static boolean isGreaterThanZero(String amount) {
        // Empty or invalid text gives false, because it parses as zero.
        return BigDecimalUtils.createBigDecimal(amount).signum() > 0;
    }
}
