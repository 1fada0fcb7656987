/*
 * Makes every scroll the pager starts take mScrollDuration milliseconds, 250 by default, whatever
 * duration the pager asks for.
 */
package com.telneria.core.widget.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** The pager's scroller with a set duration for every page change. */
public class ViewPagerScroller extends Scroller {
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is dropped in favour of the set one.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // This form would otherwise use the Scroller default, so it also takes the set duration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }
}
