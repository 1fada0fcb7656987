/*
 * Turns fling gestures into wheel scrolling: each fling hands its vertical velocity to the wheel's
 * scrollBy. It returns true so the gesture detector treats the fling as consumed. Horizontal
 * velocity is ignored.
 */
package com.telneria.approval.views.wheelviews.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telneria.approval.views.wheelviews.views.WheelViews;

public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelViews wheelView;

    public LoopViewGestureListener(WheelViews wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
