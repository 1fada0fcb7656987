// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the slices and their colours (repeated
// when there are fewer colours than slices).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = {0xFF2080ED};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) this.colors = colors;
    }

    public int getColor(int index) { return colors[index % colors.length]; }
}
