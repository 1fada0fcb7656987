/*
 * Scroll container for the route detail screen that also notes, in one static flag shared by every
 * instance, when a touch starts on any of them.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 详情滑动控件
 */
public class RouteInfoNestedScrollView extends NestedScrollView {

    /**
     * Only ever set to true here, on each ACTION_DOWN; nothing in this class sets it back to
     * false.
     */
    public static boolean isTouch = false;// 有滑动事件

    public RouteInfoNestedScrollView(Context context) {
        super(context);
    }

    public RouteInfoNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteInfoNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            isTouch=true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
