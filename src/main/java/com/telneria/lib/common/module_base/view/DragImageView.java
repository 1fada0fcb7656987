/*
 * Follows the finger in raw screen coordinates: DOWN records it, each MOVE past a small slop
 * shifts the view by the change and keeps it inside the parent, and an UP with no drag becomes a
 * click.
 */
package com.telneria.lib.common.module_base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button that the finger can drag about its parent; a touch that hardly moves is
 * a click.
 */
public class DragImageView extends AppCompatImageView {

    /**
     * Finger position in screen pixels; moved on each dragging MOVE, so each move applies only its
     * own delta.
     */
    private float downX;
    private float downY;
    /**
     * Set once the finger passes the slop and kept until the next DOWN, so an UP after any drag
     * clicks nothing.
     */
    private boolean dragged;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                // Returning true on DOWN claims the gesture, so the MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // The 8 dp slop is measured from the DOWN point: at density 3, 20 px still counts
                // as a tap and 24 px starts the drag.
                if (!dragged && Math.hypot(dx, dy) < 8 * getResources().getDisplayMetrics().density) {
                    return true;
                }
                dragged = true;
                if (parent != null) {
                    // Clamped to 0 through parent width minus own width: parent 1080, view 160
                    // keeps x within 0 to 920.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                }
                // Raw coordinates stay fixed while the view moves, unlike view-relative ones,
                // which would shift with each setX.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // The click is fired here because the default handling never saw this gesture.
                    performClick();
                }
                return true;
            default:
                // Cancel and other actions get the default handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
