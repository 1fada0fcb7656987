// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a value axis (its maximum scales the bars).
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMaximum = Float.NaN;

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }
}
