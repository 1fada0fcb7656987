// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): up to three linked
// wheels of items; the second level follows the first and the third follows both.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {
    private final WheelView[] wheels = new WheelView[3];
    private final boolean isRestoreItem;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        for (int i = 0; i < 3; i++) {
            // Creates its three wheels and adds them to the given view if it is a ViewGroup,
            // whereas the library looks up the wheels already in that view's layout.
            wheels[i] = new WheelView(view.getContext());
            if (view instanceof ViewGroup) ((ViewGroup) view).addView(wheels[i]);
        }
        wheels[0].setOnItemSelectedListener(index -> fill(1, isRestoreItem ? wheels[1].getCurrentItem() : 0, 0));
        wheels[1].setOnItemSelectedListener(index -> fill(2, isRestoreItem ? wheels[2].getCurrentItem() : 0, 0));
    }

    static String text(Object item) {
        if (item == null) return "";
        if (item instanceof CharSequence) return item.toString();
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    private List<String> texts(List<T> list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (T t : list) out.add(text(t));
        return out;
    }

    /** Shows level {@code level} for the current choices above it and selects {@code current}; level 2 then refills level 3. */
    private void fill(int level, int current, int next) {
        int a = wheels[0].getCurrentItem(), b = wheels[1].getCurrentItem();
        List<T> list = level == 0 ? items1
                : level == 1 ? (items2 != null && a < items2.size() ? items2.get(a) : null)
                : (items3 != null && a < items3.size() && items3.get(a) != null && b < items3.get(a).size() ? items3.get(a).get(b) : null);
        wheels[level].setVisibility(list == null ? View.GONE : View.VISIBLE);
        wheels[level].setItems(texts(list), current);
        if (level < 2) fill(level + 1, next, 0);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0, 0, 0);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        fill(0, option1, option2);
        if (items3 != null) fill(2, option3, 0);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getCurrentItem() : 0,
                wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getCurrentItem() : 0};
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setTextContentSize(int textSize) {
        for (WheelView w : wheels) w.setTextSizeSp(textSize);
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) w.setTextColorCenter(color);
    }

    // Looks the NumberPicker draws itself.
    public void setItemsVisible(int count) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setTextXOffset(int one, int two, int three) {
    }

    /**
     * The font is ignored here, whereas the library sets it on all three wheels.
     */
    public void setTypeface(Typeface font) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(WheelView.DividerType type) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setTextColorOut(int color) {
    }

    public void isCenterLabel(boolean isCenterLabel) {
    }
}
