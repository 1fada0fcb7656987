/*
 * ViewPager that never intercepts its children's touches and, in its own onTouchEvent, decides on
 * each move whether to keep the gesture or hand it back to the parent. A down event records the
 * start point in mXDown/mYDown and blocks parent interception. Each move then compares the total
 * horizontal and vertical distance from that point.
 */
package com.telneria.xxf.mainTab.superHome.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 超级首页 + 解决 viewPage 的 touch 事件处理实现
 */
public class HomeSalesViewPager extends ViewPager {

    public HomeSalesViewPager(@NonNull Context context) {
        super(context);
    }

    public HomeSalesViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    private float mXDown;
    private float mYDown;

    // 不截获触摸事件

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children receive the whole gesture first; the pager only sees
        // events that a child leaves unconsumed.
        return false;
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN ) {

            float currentXDown = ev.getX();
            float currentYDown = ev.getY();


            mXDown     = currentXDown;
            mYDown     = currentYDown;
            getParent().requestDisallowInterceptTouchEvent(true);
        }


        // 统一的处理
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            float currentXDown = ev.getX();
            float currentYDown = ev.getY();

            // 如果是水平方向滑动 ,则自己处理
            if (Math.abs(currentYDown - mYDown) < Math.abs(currentXDown - mXDown)) {

                // Example: down at (100,100) and a move to (140,110) give |dy| 10 < |dx| 40, so
                // the pager scrolls; a tie counts as vertical.
                getParent().requestDisallowInterceptTouchEvent(true);
                super.onTouchEvent(ev);
                return true;
            } else {

                // 竖直方向滑动 , 则交给上层处理
                getParent().requestDisallowInterceptTouchEvent(false);



                // Releases the parent and reports the move as unhandled, so the pager does not
                // scroll for this event.
                return false;
            }
        }



        // Down, up and cancel events still reach ViewPager so it can update its own drag state.
        return super.onTouchEvent(ev);

    }


}
