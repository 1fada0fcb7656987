/*
 * A horizontal scroll view whose own scrolling is switched by the public mCanScroll flag, off by
 * default. When it is on, the view stops its parent from intercepting touches and scrolls as
 * usual; when it is off, it lets the parent intercept again and consumes no touch itself.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class XFeteHorizontalScrollView extends HorizontalScrollView {

    /**
     * Read on every touch event, so a change takes effect in the middle of a gesture.
     */
    public boolean mCanScroll = false;
    public float mDownX;

    public XFeteHorizontalScrollView(Context context) {
        super(context);
    }

    public XFeteHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFeteHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XFeteHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // 可滑动时禁止父容器拦截事件，否则交由父容器处理
        if(mCanScroll){
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(ev);
        }
        else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false marks the event as not consumed, so it goes back to the parent's
        // handling.
        return false;
    }
}
