/*
 * Draws the scanner's viewfinder: a centred square two thirds of the view's shorter side, outlined
 * in white, with the rest of the view dimmed by four mask strips.
 */
package com.telneria.xinyou.uikit.ui.im.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scan frame over the camera preview: a dimmed screen with a clear square in the middle. */
public class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint frame = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(Color.parseColor("#60000000"));
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 1080×1920 view, side is 720, left 180 and top 600, so the square spans 180–900
        // across and 600–1320 down.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        // The strips (above, below, left, right) touch the square but never cover it, which leaves
        // it clear.
        canvas.drawRect(0, 0, getWidth(), top, mask);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), mask);
        canvas.drawRect(0, top, left, top + side, mask);
        canvas.drawRect(left + side, top, getWidth(), top + side, mask);
        canvas.drawRect(left, top, left + side, top + side, frame);
    }
}
