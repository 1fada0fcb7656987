package com.drasafen.android.util;

import java.math.BigDecimal;

/** Names and numbers the pay-code pages show. */
public class StringUtil {

    /** The name of a credit line by its kind: 711 company, 713 private, 712 prepaid. */
    public static String getIousName(String subBizKind) {
        if ("711".equals(subBizKind)) {
            return "企业白条";
        } else if ("713".equals(subBizKind)) {
            return "个人白条";
        } else if ("712".equals(subBizKind)) {
            return "预授信";
        }
        return "白条";
    }

    public static BigDecimal createBigDecimal(String amount) {
        return BigDecimalUtils.createBigDecimal(amount);
    }

    /** The text with the characters from start (count of them) shown as '*'. */
    public static String hideData(String text, int start, int count) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text);
        for (int i = Math.max(0, start); i < Math.min(text.length(), start + count); i++) {
            out.setCharAt(i, '*');
        }
        return out.toString();
    }
}
