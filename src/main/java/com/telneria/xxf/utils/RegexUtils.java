package com.telneria.xxf.utils;

import java.util.regex.Pattern;

/** Formats of the values typed into the CRM's forms. */
public class RegexUtils {

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileExact(CharSequence input) {
        return matches("^1[3-9]\\d{9}$", input);
    }

    /** A fixed-line number: optional area code, 7 or 8 digits, optional extension. */
    public static boolean isTel(CharSequence input) {
        return matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", input);
    }

    public static boolean isEmail(CharSequence input) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", input);
    }

    /** Digits with at most one decimal point. */
    public static boolean isNumber(CharSequence input) {
        return matches("^\\d+(\\.\\d+)?$", input);
    }

    /** An amount: digits with at most two decimals. */
    public static boolean isAmountOfMoney(CharSequence input) {
        return matches("^\\d+(\\.\\d{1,2})?$", input);
    }

    public static boolean isContainChinese(CharSequence input) {
        return input != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(input).find();
    }

    /** An 18-character identity card number whose last character is its checksum. */
    public static boolean isIDCard18(CharSequence input) {
        if (!matches("^\\d{17}[\\dXx]$", input)) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (input.charAt(i) - '0') * weights[i];
        return Character.toUpperCase(input.charAt(17)) == checks.charAt(sum % 11);
    }

    /** A unified social credit code: 18 digits or capital letters (I, O, S, V, Z left out). */
    public static boolean isLicense(CharSequence input) {
        return matches("^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$", input);
    }

    /** A taxpayer id: 15, 17, 18 or 20 digits or capital letters. */
    public static boolean isTaxpayerId(CharSequence input) {
        return matches("^[0-9A-Z]{15}$|^[0-9A-Z]{17,18}$|^[0-9A-Z]{20}$", input);
    }
}
