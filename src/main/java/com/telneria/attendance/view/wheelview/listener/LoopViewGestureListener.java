/*
 * Gesture callback that turns a fling into a scroll on the given WheelView1 by passing only the
 * vertical velocity to scrollBy; horizontal velocity is ignored.
 */
package com.telneria.attendance.view.wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telneria.attendance.view.wheelview.view.WheelView1;

public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView1 wheelView1;

    public LoopViewGestureListener(WheelView1 wheelView1) {
        this.wheelView1 = wheelView1;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView1.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
