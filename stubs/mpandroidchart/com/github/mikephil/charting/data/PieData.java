// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): a pie's one data set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }
}
