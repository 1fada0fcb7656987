// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a picker dialog of
// up to three linked item wheels; confirm hands the chosen positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheelOptions = new WheelOptions<>(wheelLayout, options.isRestoreItem);
        wheelOptions.setTextContentSize(options.textSizeContent);
        wheelOptions.setLabels(options.label1, options.label2, options.label3);
        wheelOptions.setCyclic(options.cyclic1, options.cyclic2, options.cyclic3);
        wheelOptions.setTextColorCenter(options.textColorCenter);
        wheelOptions.setTextColorOut(options.textColorOut);
        wheelOptions.setDividerColor(options.dividerColor);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    @Override
    protected void returnData(View clicked) {
        if (mPickerOptions.optionsSelectListener == null) return;
        int[] items = wheelOptions.getCurrentItems();
        mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], clicked);
    }
}
