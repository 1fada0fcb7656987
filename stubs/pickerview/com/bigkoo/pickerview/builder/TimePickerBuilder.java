// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { options.type = type; return this; }

    public TimePickerBuilder setDate(Calendar date) { options.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { options.startDate = startDate; options.endDate = endDate; return this; }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) { options.layoutRes = res; options.customListener = customListener; return this; }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) { options.timeSelectChangeListener = listener; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { options.cancelable = cancelable; return this; }

    public TimePickerBuilder setTitleText(String text) { options.textContentTitle = text; return this; }

    public TimePickerBuilder setBgColor(int color) { options.bgColorWheel = color; return this; }

    public TimePickerBuilder setSubmitText(String text) { options.textContentConfirm = text; return this; }

    public TimePickerBuilder setCancelText(String text) { options.textContentCancel = text; return this; }

    public TimePickerBuilder setSubmitColor(int color) { options.textColorConfirm = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { options.textColorCancel = color; return this; }

    public TimePickerBuilder isCyclic(boolean cyclic) { options.cyclic = cyclic; return this; }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) { options.isCenterLabel = isCenterLabel; return this; }

    public TimePickerBuilder setDividerColor(int color) { options.dividerColor = color; return this; }

    public TimePickerBuilder setDividerType(WheelView.DividerType type) { options.dividerType = type; return this; }

    public TimePickerBuilder setTextColorOut(int color) { options.textColorOut = color; return this; }

    public TimePickerBuilder setTextColorCenter(int color) { options.textColorCenter = color; return this; }

    public TimePickerBuilder setContentTextSize(int size) { options.textSizeContent = size; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { options.itemsVisibleCount = count; return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { options.lineSpacingMultiplier = multiplier; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { options.bgColorTitle = color; return this; }

    public TimePickerBuilder isDialog(boolean isDialog) { options.isDialog = isDialog; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.label_year = year;
        options.label_month = month;
        options.label_day = day;
        options.label_hours = hours;
        options.label_minutes = mins;
        options.label_seconds = seconds;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        options.x_offset_year = year;
        options.x_offset_month = month;
        options.x_offset_day = day;
        options.x_offset_hours = hours;
        options.x_offset_minutes = minutes;
        options.x_offset_seconds = seconds;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
