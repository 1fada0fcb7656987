/*
 * Draws a tab indicator as a bitmap stretched into a small rectangle that slides between tabs. The
 * navigator hands over tab positions through onPositionDataProvide. Each onPageScrolled then
 * rebuilds mLineRect from the current tab, the next tab and the scroll fraction, and invalidates,
 * so onDraw paints the xtravel_indicator bitmap into that rectangle. Until the first scroll with
 * position data, mLineRect is empty and nothing appears.
 */
package com.telneria.xtravel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.obrenex.slui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import com.telneria.xtravel.R;

import java.util.List;

public class XTravelPagerIndicator extends View implements IPagerIndicator {
    private Paint mPaint;
    private List<PositionData> mPositionDataList;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private RectF mLineRect = new RectF();
    private float mXOffset;
    private float mLineHeight;
    private float mLineWidth;


    /**
     * Decoded once in init and drawn scaled to fill mLineRect, so its own pixel size does not
     * decide the bar's size.
     */
    private Bitmap mBitmap;

    public XTravelPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are 6 dp tall and 24 dp wide, converted to pixels for the screen density.
        mLineHeight = UIUtil.dip2px(context, 6);
        mLineWidth = UIUtil.dip2px(context, 24);

        mBitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.xtravel_indicator);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // A null source rectangle draws the whole bitmap, scaled into mLineRect.
        canvas.drawBitmap(mBitmap, null, mLineRect, mPaint);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data there is nothing to anchor to, so the previous rectangle stays as
        // it was.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        // The bar is lineWidth wide and centred at a quarter of the content width. For example,
        // with mContentLeft 100, contentWidth 80 and lineWidth 24, leftX = 100 + (40 - 24) / 2 =
        // 108 and rightX = 100 + (40 + 24) / 2 = 132, centred on 120.
        float leftX = current.mContentLeft + (current.contentWidth() / 2.0f - mLineWidth) / 2.0f;
        float nextLeftX = next.mContentLeft + (next.contentWidth() / 2.0f - mLineWidth) / 2.0f;

        float rightX = current.mContentLeft + (current.contentWidth() / 2.0f + mLineWidth) / 2.0f;
        float nextRightX = next.mContentLeft + (next.contentWidth() / 2.0f + mLineWidth) / 2.0f;

        // Each edge moves from the current tab toward the next by its own interpolated offset;
        // with linear interpolators at positionOffset 0.5, left lies halfway between leftX and
        // nextLeftX.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // The bar sits at the bottom of the view, raised by mYOffset.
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

    /**
     * Takes effect on the next onPageScrolled, because mLineRect is rebuilt only there.
     */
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
