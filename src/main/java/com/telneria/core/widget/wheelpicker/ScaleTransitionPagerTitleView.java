/*
 * Pager tab title that keeps the inherited colour blending and also scales its text. The title
 * grows from mMinScale to full size as its page is entered and shrinks back as the page is left.
 */
package com.telneria.core.widget.wheelpicker;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   // 实现颜色渐变
        // Linear interpolation from mMinScale to 1: with 0.75, an enterPercent of 0.5 gives 0.75 +
        // 0.25 * 0.5 = 0.875.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);   // 实现颜色渐变
        // With 0.75, a leavePercent of 0.5 gives 1 + (-0.25) * 0.5 = 0.875, and 1 ends exactly at
        // mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);   // 文字由正常变小，效果与入场反过来
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * A new value is applied only on the next onEnter or onLeave call, not to the current scale.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
