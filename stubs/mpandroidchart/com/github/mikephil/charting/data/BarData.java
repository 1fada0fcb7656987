// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the bar sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() { return dataSets; }
}
