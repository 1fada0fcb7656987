package com.telneria.xfh.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Text for the pages: empty for null, amounts with two decimals. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String getText(String text) {
        return text == null ? "" : text;
    }

    /** "¥" and the amount with two decimals, the whole part at bigSp and the rest at smallSp. */
    public static SpannableString getText(double amount, int bigSp, int smallSp) {
        String text = "¥" + doConvert(amount);
        SpannableString s = new SpannableString(text);
        int dot = text.indexOf('.');
        s.setSpan(new AbsoluteSizeSpan(smallSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(bigSp, true), 1, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(smallSp, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The amount with two decimals, e.g. 12.5 gives "12.50". */
    public static String doConvert(double amount) {
        return new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean isNumAndLetter(String text) {
        return text != null && text.matches("[A-Za-z0-9]+") && text.matches(".*\\d.*") && text.matches(".*[A-Za-z].*");
    }
}
