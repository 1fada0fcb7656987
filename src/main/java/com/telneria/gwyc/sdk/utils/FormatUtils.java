/*
 * Formats a double as a string with a fixed number of decimal places (1, 2, 6 or 8) through
 * DecimalFormat, using the default locale's decimal separator. Each method first logs the same
 * value rendered by a locale-grouped NumberFormat.
 */
package com.telneria.gwyc.sdk.utils;

import com.blankj.utilcode.util.LogUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @Description: 所有数字格式化
 */
public class FormatUtils {

    /**
     * 六位小数记录
     * @param num
     * @return
     */
    public static String formatNumber6(double num) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // This rounding mode affects only the logged text. The returned string uses
        // DecimalFormat's default HALF_EVEN rounding.
        format.setRoundingMode(RoundingMode.UP);
        LogUtils.d(format.format(num));
        DecimalFormat df = new DecimalFormat("#.000000");
        return df.format(num);
    }


    /**
     * 两位小数记录
     * @param num
     * @return
     */
    public static String formatNumber2(double num) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setRoundingMode(RoundingMode.DOWN);
        LogUtils.d(format.format(num));
        // Because the pattern has # before the point, values below 1 get no leading zero: 0.5
        // becomes .50, and 3.14159 becomes 3.14.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(num);
    }

    /**
     * 八位小数记录
     * @param num
     * @return
     */
    public static String formatNumber8(double num) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setRoundingMode(RoundingMode.UP);
        LogUtils.d(format.format(num));
        DecimalFormat df = new DecimalFormat("#.00000000");
        return df.format(num);
    }


    /**
     * 一位小数记录
     * @param num
     * @return
     */
    public static String formatNumber1(double num) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setRoundingMode(RoundingMode.DOWN);
        LogUtils.d(format.format(num));
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(num);
    }

}
