package com.telneria.gwyc.sdk.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera preview outside the card frame and outlines the frame: mask type 1 and 2 are
 * ID-card sized (front with the portrait spot, back with the emblem spot), 0 a document frame.
 */
public class CropMaskView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private boolean showManhead;
    private boolean showNationalEmblem;
    private int maskType;

    public CropMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowManhead(boolean show) {
        showManhead = show;
        invalidate();
    }

    public void setIsShowNationalEmblem(boolean show) {
        showNationalEmblem = show;
        invalidate();
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
        invalidate();
    }

    /** The frame the picture is cropped to, in this view's coordinates. */
    public Rect getFrameRect() {
        int width = getWidth() * 9 / 10;
        // an ID card is 85.6 x 54 mm; a document frame is A4-like
        int height = maskType == 0 ? width * 297 / 210 : width * 54 / 86;
        height = Math.min(height, getHeight() * 9 / 10);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFrameRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(r, paint);
        int spot = r.height() / 2;
        if (showManhead) {
            canvas.drawRect(r.right - spot - r.height() / 8, r.centerY() - spot / 2, r.right - r.height() / 8, r.centerY() + spot / 2, paint);
        }
        if (showNationalEmblem) {
            canvas.drawCircle(r.left + r.height() / 4f, r.top + r.height() / 4f, r.height() / 6f, paint);
        }
    }
}
