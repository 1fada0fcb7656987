/*
 * Draws a grey full ring and over it a blue arc whose sweep is the progress share of 360 degrees.
 * setProgress clamps the value and asks for a redraw, and onDraw reads it.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top with the progress (0 to 100). */
public class CRMCircularProgressView extends View {

    private final Paint mBack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFront = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public CRMCircularProgressView(Context context) {
        this(context, null);
    }

    public CRMCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp turned into pixels by the screen density.
        float width = 3 * context.getResources().getDisplayMetrics().density;
        mBack.setStyle(Paint.Style.STROKE);
        mBack.setStrokeWidth(width);
        mBack.setColor(Color.parseColor("#FFE5E5E5"));
        mFront.setStyle(Paint.Style.STROKE);
        mFront.setStrokeWidth(width);
        // Only the front arc gets round caps, so its ends are rounded.
        mFront.setStrokeCap(Paint.Cap.ROUND);
        mFront.setColor(Color.parseColor("#FF2080ED"));
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the stroke's outer edge stays inside the view.
        float inset = mBack.getStrokeWidth() / 2;
        // The smaller side sets the diameter, so in a view that is not square the ring sits in its
        // top-left square.
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        canvas.drawArc(oval, 0, 360, false, mBack);
        // Starts at -90 degrees, the top; a progress of 25 sweeps 360 * 25 / 100 = 90 degrees, a
        // quarter clockwise.
        canvas.drawArc(oval, -90, 360f * mProgress / 100, false, mFront);
    }
}
