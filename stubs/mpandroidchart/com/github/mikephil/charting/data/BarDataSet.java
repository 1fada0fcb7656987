// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a labelled set of bars with one colour and a value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
