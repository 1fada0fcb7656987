/*
 * A RecyclerView that raises a static flag whenever a touch gesture starts on any instance, and
 * leaves scrolling and touch handling to the base class.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @des 自定义RecycleView，手指按下时标记 isTouch
 */
public class RescueRecycleView extends RecyclerView {
    /**
     * Every instance shares this flag, and it is only ever set to true here, so any reset has to
     * happen outside this class.
     */
    public static boolean isTouch = false;

    public RescueRecycleView(Context context) {
        super(context);
    }

    public RescueRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RescueRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // The flag is raised before dispatch, so it is set even when a child view consumes the
        // gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            isTouch = true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
