/*
 * A drawable that paints one rounded rectangle in a color set through setTint or
 * setColorFilter(int, Mode). The rectangle is offset from the left edge of its bounds and spans
 * their full height.
 */
package com.telneria.xxf.mainTab.superHome.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.draredex.baselibrary.UIUtils;

public class HomeIndicatorDrawable extends Drawable {

    private int mIndicatorLeft;
    private int mIndicatorWidth;
    private int mIndicatorRadius;
    private Paint mPaint = new Paint();

    /**
     * The first argument becomes the horizontal offset from bounds.left and the second becomes the
     * bar width, whatever the parameter names say; radius is used for both corner radii.
     */
    public HomeIndicatorDrawable(int width, int height, int radius) {
        mIndicatorLeft = width;
        mIndicatorWidth = height;
        mIndicatorRadius = radius;
    }

    public HomeIndicatorDrawable() {
        this(UIUtils.dp2px(20.f), + UIUtils.dp2px(18.f), UIUtils.dp2px(3.f));
    }

    @Override
    public void draw(Canvas canvas) {
        float left = getBounds().left;
        float top = getBounds().top;
        float bottom = getBounds().bottom;
        // With the no-argument defaults and bounds starting at x=0, the bar runs from 20dp to 38dp
        // and fills the bounds from top to bottom.
        RectF rectF = new RectF(left + mIndicatorLeft, top, left + mIndicatorLeft + mIndicatorWidth, bottom);
        canvas.drawRoundRect(rectF, mIndicatorRadius, mIndicatorRadius, mPaint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        super.setColorFilter(color, mode);
        mPaint.setColor(color);
    }

    @Override
    public void setTint(int tintColor) {
        super.setTint(tintColor);
        mPaint.setColor(tintColor);
    }
}
