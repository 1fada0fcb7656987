package com.telneria.module_hrm.main.view;

/**
 * One slice of a HomeRoundView: its count (a number as text), its label and its colour.
 */
public class HomeRoundDataItem {
    public final float value;
    public final String label;
    public final int color;

    public HomeRoundDataItem(String value, String label, int color) {
        this.value = Float.parseFloat(value);
        this.label = label;
        this.color = color;
    }
}
