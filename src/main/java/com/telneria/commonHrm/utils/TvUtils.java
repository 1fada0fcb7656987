/*
 * Appends pieces to one SpannableStringBuilder, with spans that cover only each piece's own
 * characters. Calls chain from create() and end with showIn.
 */
package com.telneria.commonHrm.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a text of pieces, each with its own size and colour, and shows it in a TextView.
 */
public class TvUtils {
    /**
     * Holds every piece appended so far; spans are set on it in place.
     */
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public static TvUtils create() {
        return new TvUtils();
    }

    /** size in pixels. */
    public TvUtils addSsb(CharSequence text, int size, int color) {
        // start is taken before appending, so the spans cover exactly the new piece: "Total "
        // followed by "12" gives spans 0 to 6 and 6 to 8.
        int start = mBuilder.length();
        mBuilder.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps later pieces from inheriting this size or colour.
        mBuilder.setSpan(new AbsoluteSizeSpan(size), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new ForegroundColorSpan(color), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public TvUtils addSsbColor(CharSequence text, int color) {
        int start = mBuilder.length();
        mBuilder.append(text);
        // Only the colour is set; the size stays the TextView's own.
        mBuilder.setSpan(new ForegroundColorSpan(color), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(mBuilder);
    }
}
