/*
 * A ViewPager that ignores swipes and changes pages only through setCurrentItem.
 */
package com.telneria.gwyc.sdk.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only from code (tabs), not by swiping.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves touches to the pages' own views.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps without the scroll animation; the two-argument overload can still animate.
        super.setCurrentItem(item, false);
    }
}
