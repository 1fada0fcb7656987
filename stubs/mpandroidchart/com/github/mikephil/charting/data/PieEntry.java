// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): one slice (value, label).
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() { return value; }

    public String getLabel() { return label; }
}
