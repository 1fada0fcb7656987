// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { o.textContentConfirm = text; return this; }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) { o.decorView = decorView; return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { o.textColorCenter = color; return this; }

    public OptionsPickerBuilder setTextColorOut(int color) { o.textColorOut = color; return this; }

    public OptionsPickerBuilder setDividerColor(int color) { o.dividerColor = color; return this; }

    public OptionsPickerBuilder setCancelText(String text) { o.textContentCancel = text; return this; }

    public OptionsPickerBuilder setTitleText(String text) { o.textContentTitle = text; return this; }

    public OptionsPickerBuilder setSubCalSize(int size) { o.textSizeSubmitCancel = size; return this; }

    public OptionsPickerBuilder setTitleSize(int size) { o.textSizeTitle = size; return this; }

    public OptionsPickerBuilder setTitleColor(int color) { o.textColorTitle = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { o.textColorConfirm = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { o.textColorCancel = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { o.bgColorTitle = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { o.bgColorWheel = color; return this; }

    public OptionsPickerBuilder setContentTextSize(int size) { o.textSizeContent = size; return this; }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { o.lineSpacingMultiplier = multiplier; return this; }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { o.cancelable = cancelable; return this; }

    public OptionsPickerBuilder isDialog(boolean isDialog) { o.isDialog = isDialog; return this; }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        o.label1 = label1;
        o.label2 = label2;
        o.label3 = label3;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        o.cyclic1 = cyclic1;
        o.cyclic2 = cyclic2;
        o.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        return setSelectOptions(option1, 0, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        o.option1 = option1;
        o.option2 = option2;
        o.option3 = option3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
