// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the pie chart view; draws the slices
// of its data as a ring in proportion to their values, with the centre text inside, and tells the slice at a point.
// The ring's hole is holeRadius percent of the radius (50, the library's default).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private final Paint slice = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private CharSequence centerText = "";
    private float holeRadius = 50f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slice.setStyle(Paint.Style.STROKE);
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public PieData getData() { return data; }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** The chart's own touch handling; the stand-in has none, so there is nothing to turn off. */
    public void setTouchEnabled(boolean enabled) {
    }

    public boolean isDrawHoleEnabled() { return true; }

    /** The hole's radius, in percent of the ring's radius. */
    public float getHoleRadius() { return holeRadius; }

    /** The ring's outer radius. */
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The distance of a point from the centre. */
    public float distanceToCenter(float x, float y) {
        float tx = x - getWidth() / 2f, ty = y - getHeight() / 2f;
        return (float) Math.sqrt(tx * tx + ty * ty);
    }

    /** The angle of a point around the centre, in degrees clockwise from the right (NaN at the centre). */
    public float getAngleForPoint(float x, float y) {
        double tx = x - getWidth() / 2f, ty = y - getHeight() / 2f, length = Math.sqrt(tx * tx + ty * ty);
        float angle = (float) Math.toDegrees(Math.acos(ty / length));
        if (tx > 0) angle = 360f - angle;
        return (angle + 90f) % 360f;
    }

    /** The index of the slice drawn at that angle (the slices start at the top), or -1. */
    public int getIndexForAngle(float angle) {
        if (data == null || data.getDataSet() == null) return -1;
        float total = 0, end = 0, a = ((angle - 270f) % 360f + 360f) % 360f;
        for (PieEntry e : data.getDataSet().getEntries()) total += Math.max(0, e.getValue());
        int i = 0;
        for (PieEntry e : data.getDataSet().getEntries()) {
            end += total > 0 ? 360 * Math.max(0, e.getValue()) / total : 0;
            if (end > a) return i;
            i++;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float ring = size / 2 * (1 - holeRadius / 100);
        slice.setStrokeWidth(ring);
        RectF oval = new RectF((getWidth() - size) / 2 + ring / 2, (getHeight() - size) / 2 + ring / 2,
                (getWidth() + size) / 2 - ring / 2, (getHeight() + size) / 2 - ring / 2);
        if (data != null && data.getDataSet() != null) {
            PieDataSet set = data.getDataSet();
            float total = 0;
            for (PieEntry e : set.getEntries()) total += Math.max(0, e.getValue());
            float start = -90;
            int i = 0;
            for (PieEntry e : set.getEntries()) {
                float sweep = total > 0 ? 360 * Math.max(0, e.getValue()) / total : 0;
                slice.setColor(set.getColor(i++));
                canvas.drawArc(oval, start, sweep, false, slice);
                start += sweep;
            }
        }
        String[] lines = centerText.toString().split("\n");
        float y = getHeight() / 2f - (lines.length - 1) * text.getTextSize() / 2 + text.getTextSize() / 3;
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y, text);
            y += text.getTextSize();
        }
    }
}
