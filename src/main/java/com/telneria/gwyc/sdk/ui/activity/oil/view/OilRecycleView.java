/*
 * A RecyclerView that notes, in one static flag, that a touch has started on any instance; all
 * scrolling and touch handling stays with RecyclerView.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OilRecycleView extends RecyclerView {

    /**
     * Shared by every instance and set to true on each down event; nothing in this class sets it
     * back to false.
     */
    public static boolean isTouch = false;

    public OilRecycleView(Context context) {
        super(context);
    }

    public OilRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OilRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN)
        {
            isTouch = true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
