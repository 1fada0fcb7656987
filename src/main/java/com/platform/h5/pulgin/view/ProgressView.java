/*
 * Fills a share of its width matching a progress from 0 to 100 in the paint's colour; both setters
 * store their value and call invalidate, so onDraw repaints with it.
 */
package com.platform.h5.pulgin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A thin page-load bar: fills its width to the progress (0 to 100) in one colour. */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ProgressView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are pinned to the ends: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps partial pixels, so a width of 400 at progress 25 fills from 0 to
        // 100.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
