/*
 * Builds one spannable text: the tag, styled over its whole length, then a space and the content,
 * with a null tag or content treated as empty. The first form colours the tag with two spans; the
 * second replaces the tag's drawing with a span that paints the given drawable behind it and its
 * text in the given colour.
 */
package com.telneria.xshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A goods name led by its tag (the channel, say), the tag in white on the mall's colour. */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, String tag) {
        SpannableStringBuilder text = new SpannableStringBuilder(tag == null ? "" : tag);
        int end = text.length();
        text.setSpan(new BackgroundColorSpan(Color.parseColor("#7682FD")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans were set before this append with exclusive ends, so the space and the content
        // added after them stay unstyled.
        text.append(" ").append(content == null ? "" : content);
        setText(text);
    }

    /** A goods name led by its tag, drawn in tagColor on tagBackground. */
    public void setContentAndTag(String content, String tag, final Drawable tagBackground, final int tagColor) {
        SpannableStringBuilder text = new SpannableStringBuilder(tag == null ? "" : tag);
        text.setSpan(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                // The span claims exactly the tag text's own width, so the background drawn below
                // is as wide as the text, with no padding.
                return Math.round(paint.measureText(text, start, end));
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                if (tagBackground != null) {
                    tagBackground.setBounds((int) x, top, (int) (x + paint.measureText(text, start, end)), bottom);
                    tagBackground.draw(canvas);
                }
                // The paint's colour is saved and restored so that later drawing with the same
                // paint, such as the content, does not take on the tag's colour.
                int color = paint.getColor();
                paint.setColor(tagColor);
                canvas.drawText(text, start, end, x, y, paint);
                paint.setColor(color);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(" ").append(content == null ? "" : content);
        setText(text);
    }
}
