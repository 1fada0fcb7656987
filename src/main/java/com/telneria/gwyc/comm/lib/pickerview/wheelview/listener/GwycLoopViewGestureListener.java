/*
 * Gesture callback that turns a fling into wheel scrolling. Each fling hands only its vertical
 * velocity to the wheel's scrollBy and reports the event as consumed. Every other gesture keeps
 * the default behavior of SimpleOnGestureListener.
 */
package com.telneria.gwyc.comm.lib.pickerview.wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telneria.gwyc.comm.lib.pickerview.wheelview.view.WheelView2;

/**
 * 循环滚动手势监听器
 */
public final class GwycLoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView2 wheelView;

    public GwycLoopViewGestureListener(WheelView2 wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
