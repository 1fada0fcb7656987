package com.telneria.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/** The shop card banner's indicator: one rounded bar per page, the current page's bar wider. */
public class CustomIndicator extends BaseIndicator {

    private final RectF rect = new RectF();

    public CustomIndicator(Context context) {
        this(context, null);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = config.getSelectedWidth() + (count - 1) * (config.getNormalWidth() + config.getIndicatorSpace());
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) return;
        float left = 0;
        float radius = config.getRadius();
        for (int i = 0; i < count; i++) {
            boolean current = i == config.getCurrentPosition();
            int width = current ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(current ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
