/*
 * Draws a signature from touch input as many short straight segments, each with its own Paint, so
 * later colour or width changes leave earlier ink alone. onTouchEvent records the start point on
 * ACTION_DOWN and adds a segment from the last point on each move and on lift. onDraw replays
 * every segment, and clear() empties them and notifies the listeners.
 */
package com.platform.h5.pulgin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A signature pad: the finger draws ink strokes, thinner when it moves fast and thicker when it
 * moves slowly (between the minimum and maximum stroke widths), in the chosen colour; listeners
 * hear when ink is drawn and when the pad is cleared.
 */
public class InkView extends View {

    public interface InkListener {
        void onInkClear();

        void onInkDraw();
    }

    /** One stroke segment, drawn with the width and colour it was made with. */
    private static final class Segment {
        final Path path;
        final Paint paint;

        Segment(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /**
     * Empty exactly when nothing has been drawn since creation or the last clear(). isViewEmpty
     * and the first-draw notice depend on this.
     */
    private final List<Segment> segments = new ArrayList<>();
    private final List<InkListener> listeners = new ArrayList<>();
    private int color = Color.BLACK;
    /**
     * Widths are in dp. They are multiplied by the display density when a segment's Paint is made.
     */
    private float maxStrokeWidth = 7f;
    private float minStrokeWidth = 3f;
    private float lastX;
    private float lastY;
    private long lastTime;

    public InkView(Context context) {
        super(context);
    }

    public InkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(InkListener listener) {
        listeners.add(listener);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMaxStrokeWidth(float width) {
        this.maxStrokeWidth = width;
    }

    public void setMinStrokeWidth(float width) {
        this.minStrokeWidth = width;
    }

    public boolean isViewEmpty() {
        return segments.isEmpty();
    }

    public void clear() {
        segments.clear();
        invalidate();
        for (InkListener listener : listeners) {
            listener.onInkClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            lastTime = event.getEventTime();
            return true;
        }
        // Other actions, such as ACTION_CANCEL, go to View's default handling and add no ink.
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float distance = (float) Math.hypot(x - lastX, y - lastY);
        // At least 1 ms, so two events with the same timestamp never divide by zero.
        long elapsed = Math.max(1, event.getEventTime() - lastTime);
        float speed = distance / elapsed;
        // Speed in pixels per millisecond maps linearly onto width and reaches the minimum at 3
        // px/ms. With the defaults 7 and 3, speed 0 gives 7, speed 1.5 gives 7 − 4 × 0.5 = 5, and
        // speed 3 or more gives 3.
        float width = Math.max(minStrokeWidth, maxStrokeWidth - (maxStrokeWidth - minStrokeWidth) * Math.min(1f, speed / 3f));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        Path path = new Path();
        path.moveTo(lastX, lastY);
        path.lineTo(x, y);
        boolean first = segments.isEmpty();
        segments.add(new Segment(path, paint));
        lastX = x;
        lastY = y;
        lastTime = event.getEventTime();
        invalidate();
        // onInkDraw fires once per change from empty to drawn, not for every segment.
        if (first) {
            for (InkListener listener : listeners) {
                listener.onInkDraw();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Segment segment : segments) {
            canvas.drawPath(segment.path, segment.paint);
        }
    }
}
