package com.obrenex.slutils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Price texts and compound drawables of the shop pages. */
public class TextViewUtils {

    /**
     * Puts the drawable beside the text: position 1 left, 2 top, 3 right, 4 bottom, with padding
     * px between; resId 0 removes the drawables.
     */
    public static void setTextDrawable(TextView textView, int resId, int position, int padding) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(position == 1 ? drawable : null, position == 2 ? drawable : null,
                position == 3 ? drawable : null, position == 4 ? drawable : null);
        textView.setCompoundDrawablePadding(padding);
    }

    /**
     * The price with its currency sign and its decimals in the smaller size (sp), e.g. "¥ 12.50":
     * "¥ " and ".50" small, "12" as the view's size.
     */
    public static SpannableString getMoneySpannable(String money, int smallSizeSp) {
        String text = money == null ? "" : money;
        SpannableString span = new SpannableString(text);
        int start = 0;
        while (start < text.length() && !Character.isDigit(text.charAt(start))) start++;
        if (start > 0) span.setSpan(new AbsoluteSizeSpan(smallSizeSp, true), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.indexOf('.', start);
        if (dot >= 0) span.setSpan(new AbsoluteSizeSpan(smallSizeSp, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
