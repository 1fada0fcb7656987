package com.telneria.xxf.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages beside the current one are shown a little smaller, so the pager reads as a stack of cards. */
public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
