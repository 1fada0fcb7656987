/*
 * Draws a gray track, a blue span between two thumbs and optional indicator texts, and moves the
 * thumbs by touch. The values live in leftValue and rightValue, kept within min and max with left
 * not above right. setRange and setProgress pass them through snap, and touches go through valueAt
 * and then snap in move. Pixel positions come from xOf, the inverse of valueAt. A drag sets the
 * dragged thumb's touched and dragging flags, which SeekBar reads to decide whether its indicator
 * shows.
 */
package com.telneria.core.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track with two thumbs that pick a range between a minimum and a maximum, in steps when steps
 * are set; each thumb can show an indicator text above it.
 */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both thumbs start across the full 0 to 100 range; setRange re-snaps these current values
     * into any new range.
     */
    private float min = 0f, max = 100f, leftValue = 0f, rightValue = 100f;
    /**
     * 0 means no steps, so values move freely.
     */
    private int steps;
    private OnRangeChangedListener listener;
    /**
     * The thumb under a drag, null between gestures; only touch events set it.
     */
    private SeekBar dragged;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setSteps(int steps) {
        // A negative count becomes 0, turning steps off; the current values are re-snapped only on
        // the next setProgress, setRange or drag.
        this.steps = Math.max(steps, 0);
    }

    public void setRange(float min, float max) {
        this.min = min;
        // A max below min is raised to min, giving an empty range where both thumbs sit at min.
        this.max = Math.max(max, min);
        setProgress(leftValue, rightValue);
    }

    /**
     * Places the thumbs (each kept within the range, the left one not past the right one); only a
     * user's drag tells the listener.
     */
    public void setProgress(float left, float right) {
        leftValue = snap(left);
        // Snapping the right value and then raising it to the left one keeps the order even when a
        // right value below the left one is passed.
        rightValue = Math.max(leftValue, snap(right));
        invalidate();
    }


    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to the range, then rounds to the nearest step when steps are set: min 0, max 100 and
     * 4 steps give a step of 25, so 37 goes to 25 and 38 to 50.
     */
    private float snap(float value) {
        float v = Math.min(Math.max(value, min), max);
        // An empty range would make the step 0 and divide by zero, so snapping needs max above
        // min.
        if (steps > 0 && max > min) {
            float step = (max - min) / steps;
            v = min + Math.round((v - min) / step) * step;
        }
        return v;
    }

    /**
     * Thumb radius of 10 dp; the view's height, the track's y and the text offset are all
     * multiples of it.
     */
    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float r = radius();
        // The usable width leaves a radius at each end so thumbs at min and max are drawn whole: a
        // 300 px view with no padding and r 30 gives 240, and value 50 of 0 to 100 lands at 30 +
        // 120 = 150.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        return getPaddingLeft() + r + (max > min ? (value - min) / (max - min) * width : 0);
    }

    private float valueAt(float x) {
        float r = radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        // A touch left of the track gives a value below min, which snap later clamps; a view with
        // no usable width maps every touch to min.
        return width <= 0 ? min : min + (x - getPaddingLeft() - r) / width * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five radii tall: the track sits 1.5 radii above the bottom padding and the indicator
        // text 1.8 radii above the track.
        int height = (int) (radius() * 5) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float y = getHeight() - getPaddingBottom() - r * 1.5f;
        float left = xOf(leftValue), right = xOf(rightValue);
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.LTGRAY);
        // The full track is drawn first so the blue span between the thumbs covers it.
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.rgb(0x2F, 0x7B, 0xF6));
        canvas.drawLine(left, y, right, y, paint);
        drawThumb(canvas, leftSeekBar, left, y, r);
        drawThumb(canvas, rightSeekBar, right, y, r);
    }

    /**
     * Each thumb is a white disc with a blue ring at the track's stroke width; the style goes back
     * to FILL so the next fill is not an outline.
     */
    private void drawThumb(Canvas canvas, SeekBar bar, float x, float y, float r) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(Color.rgb(0x2F, 0x7B, 0xF6));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, r, paint);
        paint.setStyle(Paint.Style.FILL);
        if (bar.isIndicatorShown()) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(bar.getIndicatorText(), x, y - r * 1.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false so the touch can go to other views.
        if (!isEnabled()) return false;
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb moves; on a tie, the one that can move towards the touch.
                float toLeft = Math.abs(value - leftValue), toRight = Math.abs(value - rightValue);
                // With both thumbs at 50, a touch at 30 takes the left thumb and one at 70 the
                // right, so the pair can be pulled apart either way.
                dragged = toLeft < toRight || (toLeft == toRight && value < leftValue) ? leftSeekBar : rightSeekBar;
                dragged.dragging = true;
                dragged.touched = true;
                // Stops a scrolling parent from taking over the gesture mid-drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragged == leftSeekBar);
                // The chosen thumb jumps to the touch point at once.
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    // The lift point counts as a last move; resetting dragging and redrawing lets
                    // a touch-only indicator hide, while touched stays set for the after-touch
                    // mode.
                    move(value);
                    dragged.dragging = false;
                    boolean isLeft = dragged == leftSeekBar;
                    dragged = null;
                    invalidate();
                    if (listener != null) listener.onStopTrackingTouch(this, isLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        float v = snap(value);
        // The dragged thumb stops at the other one instead of crossing it.
        if (dragged == leftSeekBar) leftValue = Math.min(v, rightValue);
        else rightValue = Math.max(v, leftValue);
        invalidate();
        // Reported on every move, even when the snapped value did not change.
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
    }
}
