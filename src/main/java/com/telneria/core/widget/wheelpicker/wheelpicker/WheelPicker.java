package com.telneria.core.widget.wheelpicker.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items to pick one from, shown with the platform's number picker: each item shows as
 * its text, the listener hears the item the wheel stops on, and a position set from code is not
 * reported to it.
 */
public class WheelPicker extends FrameLayout {

    /** Hears the item the wheel has turned to. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelPicker picker, T data, int position);
    }

    private final NumberPicker wheel;
    private List data = new ArrayList<>();
    private int visibleItemCount = 5;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        show(data);
    }

    public List getData() {
        return data;
    }

    /** Shows these items; the selection stays at its position where the new list has it, else at the last item. */
    public void setData(List data) {
        show(data);
    }

    private void show(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            texts[i] = String.valueOf(this.data.get(i));
        }
        int position = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(position);
        wheel.setEnabled(!this.data.isEmpty());
    }

    public int getSelectedItemPosition() {
        return wheel.getValue();
    }

    public void setSelectedItemPosition(int position) {
        wheel.setValue(Math.max(0, Math.min(position, wheel.getMaxValue())));
    }

    /** The position the wheel shows now. */
    public int getCurrentItemPosition() {
        return wheel.getValue();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    /** How many rows the wheel is meant to show; the platform wheel shows three of them. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}
