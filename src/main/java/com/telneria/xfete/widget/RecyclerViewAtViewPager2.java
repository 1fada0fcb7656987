/*
 * Keeps a RecyclerView nested in a ViewPager2 from losing its own scroll gestures to the pager. On
 * touch-down it blocks the parent from intercepting. On every move it checks whether it can still
 * scroll along the dominant axis, and if not, it lets the parent take the gesture. Lifting or
 * cancelling the touch restores normal interception.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * [viewPager2嵌套recyclerView]
 * 按滑动方向及自身能否滚动，决定是否允许父View拦截触摸事件
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Touch-down position in this view's coordinates, compared against each later move of the same
     * gesture.
     */
    public int startX;
    public int startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {                 //保存点击坐标
            startX = (int) ev.getX();
            startY = (int) ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);         //禁止父View拦截事件
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {          //获取实时坐标
            int endX = (int) ev.getX();
            int endY = (int) ev.getY();
            // Example: down at (100, 50) and move to (60, 70) gives |−40| > |20|, so this asks
            // canScrollHorizontally(40), meaning whether content can still scroll toward its end;
            // at the end it returns false and the pager may take the swipe.
            if (Math.abs(endX - startX) > Math.abs(endY - startY)) {     //水平滚动   自身不能横向滚动时交给父View处理
                getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX) ? true : false);
            } else {                                                    //垂直滚动    自身不能纵向滚动时交给父View处理
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY) ? true : false);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {            //取消禁止父View拦截事件
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Interception flags are only adjusted here; the event itself is always passed on to
        // normal RecyclerView handling.
        return super.dispatchTouchEvent(ev);
    }
}
