/*
 * A RecyclerView that raises a static flag on each touch-down it receives. UnStartRouteView clears
 * and reads that flag to tell whether a gesture began inside the list.
 */
package com.telneria.gwyc.sdk.ui.usercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RouteRecycleView extends RecyclerView {
    /**
     * Static, so every instance shares it. It is set to true only here and reset to false by
     * UnStartRouteView on its own ACTION_DOWN.
     */
    public static boolean isTouch = false;
    public RouteRecycleView(Context context) {
        super(context);
    }

    public RouteRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The parent has already cleared the flag on this same ACTION_DOWN before dispatching to
        // children, so the flag ends up true only when the press lands in this list.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            isTouch = true;
        }
        return super.dispatchTouchEvent(event);
    }
}
