package com.telneria.lib.common.module_base.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only an amount through: digits with at most one point, at most {@code digits} decimals and
 * a value of at most {@code max}.
 */
public class MoneyFilter implements InputFilter {

    private final int digits;
    private final int max;

    public MoneyFilter(int digits, int max) {
        this.digits = digits;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + digits + "})?") || result.startsWith(".")) {
            return "";
        }
        if (Double.parseDouble(result) > max) {
            return "";
        }
        return null;
    }
}
