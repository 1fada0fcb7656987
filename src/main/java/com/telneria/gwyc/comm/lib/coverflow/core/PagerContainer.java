package com.telneria.gwyc.comm.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a ViewPager whose neighbouring pages show beside the current one (children are not
 * clipped); the pager is the one declared inside, or one made here.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager pager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public ViewPager getViewPager() {
        if (pager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ViewPager) {
                    pager = (ViewPager) child;
                }
            }
            if (pager == null) {
                pager = new ViewPager(getContext());
                pager.setId(View.generateViewId());
                addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            pager.setClipChildren(false);
        }
        return pager;
    }
}
