/*
 * Scale falls linearly with distance from the centre; for example, position 0.5 gives 1 − 0.5·0.15
 * = 0.925, and from ±1 on it stays at 0.85.
 */
package com.telneria.module_training.comm.basemodule.utils.view.banner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages beside the current one shrink to 85%. */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
