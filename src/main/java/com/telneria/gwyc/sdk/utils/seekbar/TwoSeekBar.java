/*
 * A custom range bar: values 0..maxValue map linearly to x positions inset by the thumb radius.
 * onDraw paints the full track grey and the span from start to end, with its two thumbs, blue.
 * Touch down picks the nearer thumb, moves drag it while keeping start no higher than end, and
 * touch up reports both values to the callback.
 */
package com.telneria.gwyc.sdk.utils.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar over 0..max with a start and an end thumb. A touch takes the nearer thumb and drags
 * it (the start never passes the end); letting go reports both positions.
 */
public class TwoSeekBar extends View {

    public interface DhdBarCallBack {
        void onEndTouch(int startPosition, int endPosition);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue;
    private int startPoint;
    private int endPoint;
    private boolean clickStartPoint;
    private DhdBarCallBack callBack;

    public TwoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        // Call this before setting the points, since both point setters clamp to the current
        // maximum; a maximum of 0 clamps them to 0.
        this.maxValue = Math.max(0, maxValue);
        invalidate();
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = clamp(startPoint);
        invalidate();
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = clamp(endPoint);
        invalidate();
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    /** Whether the thumb last touched is the start one. */
    public boolean isClickStartPoint() {
        return clickStartPoint;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(maxValue, value));
    }

    private float radius() {
        // The thumb radius is a third of the height, and the track is inset by it at both ends.
        return getHeight() / 3f;
    }

    private float xOf(int value) {
        float r = radius();
        // Example: width 300 and height 60 give r 20 and a 260 px track, so value 5 of 10 sits at
        // x 150.
        return maxValue == 0 ? r : r + (getWidth() - 2 * r) * value / maxValue;
    }

    private int valueOf(float x) {
        float r = radius();
        float width = getWidth() - 2 * r;
        // Inverse of xOf: in that example x 150 gives 5. Before layout the width is 0, so every
        // touch reads as 0.
        return width <= 0 ? 0 : clamp(Math.round((x - r) / width * maxValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(y / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(maxValue), y, paint);
        paint.setColor(Color.rgb(0x37, 0x70, 0xEB));
        canvas.drawLine(xOf(startPoint), y, xOf(endPoint), y, paint);
        canvas.drawCircle(xOf(startPoint), y, radius(), paint);
        canvas.drawCircle(xOf(endPoint), y, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the start thumb.
                clickStartPoint = Math.abs(value - startPoint) <= Math.abs(value - endPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                // When the thumbs sit together, dragging left moves the start and dragging right
                // moves the end, so they can be pulled apart.
                if (startPoint == endPoint && value != startPoint) {
                    clickStartPoint = value < startPoint;
                }
                if (clickStartPoint) {
                    startPoint = Math.min(value, endPoint);
                } else {
                    endPoint = Math.max(value, startPoint);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (callBack != null) {
                    callBack.onEndTouch(startPoint, endPoint);
                }
                break;
            default:
                break;
        }
        // Returning true keeps move and up events coming to this view.
        return true;
    }
}
