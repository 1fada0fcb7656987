/*
 * Draws a ring chart in the view's left half from the items given to setItems, each arc's sweep
 * being its value over the sum of all values, starting at the top and running clockwise, with
 * labels stacked to the ring's right.
 */
package com.telneria.module_hrm.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The HRM home's month ring: one arc per item, in order, sized by its share of the items' sum,
 * with each item's label listed beside the ring in its colour. No items draw a grey ring.
 */
public class HomeRoundView extends View {

    private final List<HomeRoundDataItem> items = new ArrayList<>();
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public HomeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are 12dp and the minimum height 120dp, converted to pixels by
        // density.
        float density = getResources().getDisplayMetrics().density;
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(12 * density);
        text.setTextSize(12 * density);
        setMinimumHeight((int) (120 * density));
    }

    public void setItems(List<HomeRoundDataItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        invalidate();
    }

    /**
     * Returns the view's own list; changing it doesn't redraw until invalidate or setItems.
     */
    public List<HomeRoundDataItem> getItems() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With width 600, height 240 and a 36px stroke, size is min(300, 240) − 36 = 204 and the
        // oval spans 18 to 222, inset by half the stroke so the line isn't clipped.
        float size = Math.min(getWidth() / 2f, getHeight()) - arc.getStrokeWidth();
        float half = arc.getStrokeWidth() / 2;
        oval.set(half, half, half + size, half + size);
        float sum = 0;
        for (HomeRoundDataItem item : items) {
            sum += item.value;
        }
        if (sum <= 0) {
            arc.setColor(0xFFE5E5E5);
            canvas.drawArc(oval, 0, 360, false, arc);
            return;
        }
        float start = -90;
        float lineHeight = text.getTextSize() * 1.6f;
        for (int i = 0; i < items.size(); i++) {
            HomeRoundDataItem item = items.get(i);
            // Values 3 and 1 give sweeps of 270 and 90 degrees, from −90, the top of the ring.
            float sweep = 360 * item.value / sum;
            arc.setColor(item.color);
            canvas.drawArc(oval, start, sweep, false, arc);
            start += sweep;
            text.setColor(item.color);
            canvas.drawText(item.label, size + arc.getStrokeWidth() * 2, lineHeight * (i + 1), text);
        }
    }
}
