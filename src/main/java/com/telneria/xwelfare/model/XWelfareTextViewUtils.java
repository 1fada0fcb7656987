package com.telneria.xwelfare.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/** Price texts of the welfare lists. */
public class XWelfareTextViewUtils {

    /** "￥" in symbolSp, the amount in moneySp, then the unit (e.g. "/人") in unitSp. */
    public static CharSequence createMoneySpannable(int symbolSp, String money, int moneySp, String unit, int unitSp) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        append(sb, "￥", symbolSp);
        append(sb, money, moneySp);
        append(sb, unit, unitSp);
        return sb;
    }

    private static void append(SpannableStringBuilder sb, String text, int sp) {
        if (text == null) return;
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new AbsoluteSizeSpan(sp, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
