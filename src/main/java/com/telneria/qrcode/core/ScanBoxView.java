/*
 * Draws a translucent mask over the whole view except a centred square, then a border around that
 * square. The square's side is the rectWidth passed in, capped by the view's current width and
 * height. It is worked out again on every draw, so it follows layout changes.
 */
package com.telneria.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The frame of a scan view: a square box in the middle, the rest under a mask.
 */
public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * getBox overwrites and returns this same Rect on each call, so a caller holding it sees it
     * change on the next draw.
     */
    private final Rect box = new Rect();
    private int maskColor;
    private int borderColor;
    private int rectWidth;

    public ScanBoxView(Context context, int maskColor, int borderColor, int rectWidth) {
        super(context);
        this.maskColor = maskColor;
        this.borderColor = borderColor;
        this.rectWidth = rectWidth;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    /** The square box the code is held in. */
    public Rect getBox() {
        // Example: rectWidth 525 in a 1080×1920 view gives side 525, left (1080-525)/2 = 277 and
        // top (1920-525)/2 = 697; in a 300-wide view the side shrinks to 300.
        int side = Math.min(rectWidth, Math.min(getWidth(), getHeight()));
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        box.set(left, top, left + side, top + side);
        return box;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getBox();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Four bands cover everything outside the box without overlap: full width above and below
        // it, and two side pieces at the box's height.
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        // The border is 2dp, turned into pixels by the screen density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(borderColor);
        canvas.drawRect(r, paint);
    }
}
