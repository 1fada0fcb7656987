package com.telneria.xfete;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/** Price texts of the shop cards. */
public class TextViewUtils {
    /**
     * "¥" + money + unit, each part at its own size in sp: createMoneySpannable(12, "88", 16, "/人", 16)
     * gives "¥88/人" with a 12 sp sign.
     */
    public static SpannableStringBuilder createMoneySpannable(int signSp, String money, int moneySp, String unit, int unitSp) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, "¥", signSp);
        append(text, money == null ? "" : money, moneySp);
        append(text, unit == null ? "" : unit, unitSp);
        return text;
    }

    private static void append(SpannableStringBuilder text, String part, int sp) {
        int start = text.length();
        text.append(part);
        text.setSpan(new AbsoluteSizeSpan(sp, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
