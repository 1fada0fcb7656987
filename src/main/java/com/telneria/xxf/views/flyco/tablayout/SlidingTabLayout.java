/*
 * Extends the library sliding tab strip only so it can accept this package's tab select listener,
 * which setOnTabSelectListener adapts to the library interface.
 */
package com.telneria.xxf.views.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.xxf.views.flyco.tablayout.listener.OnTabSelectListener;

/**
 * The CRM's sliding tab strip over a ViewPager: the served FlycoTabLayout strip, taking this
 * package's tab select listener.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Null clears the listener; otherwise an adapter forwards onTabSelect and onTabReselect
        // with the position unchanged, so callers never depend on the library's listener type.
        super.setOnTabSelectListener(listener == null ? null : new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                listener.onTabReselect(position);
            }
        });
    }
}
