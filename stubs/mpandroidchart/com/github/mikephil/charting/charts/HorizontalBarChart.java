// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): horizontal bars, one row per entry (x
// gives the row, from the top), scaled to the axis maximum (or the largest value), each with its label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Only bars and their value labels are drawn here. The library's chart also draws axes, grid
 * lines, a legend and a description, and handles touch.
 */
public class HorizontalBarChart extends View {
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public HorizontalBarChart(Context context) {
        this(context, null);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.DKGRAY);
        text.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        int rows = 0;
        float max = axisLeft.getAxisMaximum();
        for (BarDataSet set : data.getDataSets())
            for (BarEntry e : set.getEntries()) {
                rows = Math.max(rows, (int) e.getX() + 1);
                // With no maximum set, bars scale to the largest value exactly, so the longest bar
                // reaches the label column. The library leaves space above the largest value, 10
                // percent by default.
                if (Float.isNaN(axisLeft.getAxisMaximum())) max = Float.isNaN(max) ? e.getY() : Math.max(max, e.getY());
            }
        if (rows == 0 || !(max > 0)) return;
        float rowHeight = getHeight() / (float) rows, labelWidth = text.measureText("0000");
        float width = getWidth() - labelWidth;
        for (BarDataSet set : data.getDataSets()) {
            bar.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float top = e.getX() * rowHeight + rowHeight * 0.2f, bottom = top + rowHeight * 0.6f;
                float right = width * Math.min(1f, e.getY() / max);
                canvas.drawRect(0, top, right, bottom, bar);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), right + 4, (top + bottom) / 2 + text.getTextSize() / 3, text);
            }
        }
    }
}
