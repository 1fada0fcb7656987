package com.telneria.attendance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The attendance statistics ring: normal, abnormal and rest counts drawn as arcs of the total,
 * with the normal share (normal / total) as a percentage in the middle. A total of 0 draws an
 * empty grey ring and 0%.
 */
public class RoundRateView extends View {

    private float normal;
    private float abnormal;
    private float rest;
    private float total;
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(10 * density);
        text.setTextSize(18 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(0xFF333333);
        setMinimumHeight((int) (100 * density));
    }

    public void setPercentData(float normal, float abnormal, float rest, float total) {
        this.normal = normal;
        this.abnormal = abnormal;
        this.rest = rest;
        this.total = total;
        invalidate();
    }

    /** The normal share of the total in whole percent (0 for no total). */
    public int getPercent() {
        return total <= 0 ? 0 : Math.round(100 * normal / total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - arc.getStrokeWidth();
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        arc.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, arc);
        if (total > 0) {
            float start = -90;
            float[] parts = {normal, abnormal, rest};
            int[] colors = {0xFF2CD9C5, 0xFFFF6C40, 0xFF2D99FF};
            for (int i = 0; i < parts.length; i++) {
                float sweep = Math.min(360, 360 * parts[i] / total);
                arc.setColor(colors[i]);
                canvas.drawArc(oval, start, sweep, false, arc);
                start += sweep;
            }
        }
        canvas.drawText(getPercent() + "%", getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3, text);
    }
}
