/*
 * Formats a float with exactly one decimal and builds a new DecimalFormat on each call, so 3 gives
 * "3.0".
 */
package com.telneria.gwyc.sdk.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * 保留一位小数，不满1显示0
     */
    public static String floatOne(float num) {
        //得到格式化对象：保留一位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(num);
    }
}
