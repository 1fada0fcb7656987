/*
 * Replaces a text range with a rounded, coloured block. getSize reserves room for the text plus
 * padding on both sides, and draw paints the block and then the text inside it. Padding is a
 * quarter of the paint's text size and is worked out again on each call, so it follows whatever
 * size the line is drawn at.
 */
package com.obrenex.slSdk.base.popup.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** Draws its text in textColor on a rounded block of bgColor. */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, 20px text measuring 100px gives a pad of 5, so the span takes 110px.
        return (int) paint.measureText(text, start, end) + 2 * pad(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * pad(paint);
        paint.setColor(bgColor);
        // The block runs from the font's ascent to its descent around baseline y, and its corner
        // radius equals the pad.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), pad(paint), pad(paint), paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + pad(paint), y, paint);
        // The paint is shared with the rest of the line, so its colour is put back, or the text
        // after the span would draw in textColor.
        paint.setColor(color);
    }

    private static int pad(Paint paint) {
        return (int) (paint.getTextSize() / 4);
    }
}
