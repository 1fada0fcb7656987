// Stand-in for the wheelview of Android-PickerView (com.contrarywind:wheelview, not served): one wheel of
// labelled items, handed on to the framework's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    public enum DividerType { FILL, WRAP, CIRCLE }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private String label = "";
    private List<String> items;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        if (items != null) setItems(items, getCurrentItem());
    }

    /** Shows the items (each followed by the label) and selects {@code current} (kept in range). */
    public void setItems(List<String> items, int current) {
        this.items = items;
        String[] shown = new String[Math.max(1, items.size())];
        for (int i = 0; i < shown.length; i++) shown[i] = items.isEmpty() ? "" : items.get(i) + label;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setCurrentItem(current);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setTextColorCenter(int color) {
        // Takes effect only from API 29, where NumberPicker.setTextColor exists, and only for a
        // nonzero color, whereas the library's wheel sets its center color on any version.
        if (Build.VERSION.SDK_INT >= 29 && color != 0) setTextColor(color);
    }

    public void setTextSizeSp(float size) {
        if (Build.VERSION.SDK_INT >= 29 && size > 0) setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
