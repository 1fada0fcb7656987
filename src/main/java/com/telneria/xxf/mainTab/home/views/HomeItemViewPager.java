/*
 * ViewPager that takes touch gestures from its parent on touch-down. It hands them back once a
 * move is more vertical than horizontal, so horizontal swipes page this view and vertical drags
 * can reach an enclosing scroller.
 */
package com.telneria.xxf.mainTab.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager，用于在水平滑动的时候拦截左右滑动事件
 */
public class HomeItemViewPager extends ViewPager {
    private float yDown;
    private float xDown;

    public HomeItemViewPager(Context context) {
        super(context);
    }

    public HomeItemViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference point for every later move in the same
                // gesture.
                xDown = event.getX();
                yDown = event.getY();
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares total distance since ACTION_DOWN, not per-event steps. For example, 5
                // px across and 20 px down counts as vertical, while a tie does not.
                if (Math.abs(yDown - event.getY()) > Math.abs(xDown - event.getX())) {    //上下滑动
                    this.getParent().requestDisallowInterceptTouchEvent(false);//如果在纵向滑动的情况就不拦截viewpager的滑动事件
                    // Returning false leaves the event with the child, and the parent may now
                    // intercept the rest of the gesture.
                    return false;
                }
                break;
            default:
                break;
        }
        // Horizontal moves, ties and other actions fall through to ViewPager's own interception
        // logic.
        return super.onInterceptTouchEvent(event);
    }
}
