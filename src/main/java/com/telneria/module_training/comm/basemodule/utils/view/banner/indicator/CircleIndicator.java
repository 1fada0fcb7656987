/*
 * Dot sizes come from the screen density; onMeasure fits every dot and gap, and onDraw places the
 * dots at the same pitch.
 */
package com.telneria.module_training.comm.basemodule.utils.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A row of dots; the current page's dot is filled, the others grey. */
public class CircleIndicator extends BaseIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int gap;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density);
        gap = (int) (6 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, density 2 gives radius 6 and gap 12, so 3 cells measure 3·12 + 2·12 = 60 by
        // 12 pixels; zero or fewer cells measure 0 wide.
        int width = cellCount <= 0 ? 0 : cellCount * radius * 2 + (cellCount - 1) * gap;
        setMeasuredDimension(width, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < cellCount; i++) {
            paint.setColor(i == currentPosition ? Color.WHITE : Color.GRAY);
            // Dot i is centred at radius + i·(2·radius + gap), which gives 6, 30 and 54 for the
            // values above.
            canvas.drawCircle(radius + i * (radius * 2 + gap), radius, radius, paint);
        }
    }
}
