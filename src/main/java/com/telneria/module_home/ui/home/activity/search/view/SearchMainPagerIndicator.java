/*
 * Draws a rounded bar under the tabs of a MagicIndicator navigator and slides it from tab to tab
 * as the pager scrolls. The navigator passes tab bounds in through onPositionDataProvide.
 * onPageScrolled eases the bar from a slot centred in the current tab toward the same slot in the
 * next tab, stores the result in mLineRect and invalidates. onDraw paints that rect. Until
 * position data arrives, scroll callbacks return early and the rect stays empty. Changes made
 * through the setters take effect on the next scroll callback.
 */
package com.telneria.module_home.ui.home.activity.search.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class SearchMainPagerIndicator extends View implements IPagerIndicator {
    private float mLineHeight;
    private float mLineWidth;
    private float mXOffset;
    /**
     * This value is subtracted from the view height, so a positive value raises the bar and a
     * negative value lowers it.
     */
    private float mYOffset;

    private Paint mPaint;

    private List<PositionData> mPositionDataList;

    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private RectF mLineRect = new RectF();

    public SearchMainPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF3770EB"));

        // Sizes are dp converted to pixels: the bar is 8dp tall and 30dp wide. The -2dp offset
        // puts the bar's bottom 2dp below the view's bottom edge.
        mLineHeight = UIUtil.dip2px(context, 8);
        mLineWidth = UIUtil.dip2px(context, 30);
        mYOffset = -UIUtil.dip2px(context, 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 4dp corner radius is half the default 8dp height, so by default both ends of the bar
        // are fully rounded.
        canvas.drawRoundRect(mLineRect, UIUtil.dip2px
                (getContext(), 4), UIUtil.dip2px
                (getContext(), 4), mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // calculate indicator position
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // This uses the helper rather than indexing the list, because position + 1 can lie past
        // the last tab.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        // The bar is centred within its tab. For example, a tab with mLeft 100 and width 80 and a
        // 30px bar gives left 100 + 25 = 125 and right 100 + 55 = 155.
        float leftX = current.mLeft + (current.width() - mLineWidth) / 2;
        float nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;

        float rightX = current.mLeft + (current.width() + mLineWidth) / 2;
        float nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;

        // Left and right edges use separate interpolators, so the bar can stretch while it moves.
        // With both linear at offset 0.5, lefts of 125 and 225 give 175.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Only the reference is kept; each scroll callback reads the list as it is at that time.
        mPositionDataList = dataList;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Passing null restores linear easing, so onPageScrolled never calls getInterpolation on
        // null.
        mStartInterpolator = startInterpolator;
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }
}
