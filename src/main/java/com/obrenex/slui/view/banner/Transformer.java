package com.obrenex.slui.view.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The page animations a banner can take (setBannerAnimation). */
public class Transformer {
    /** Pages slide as the pager moves them, with no extra effect. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
