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
    private final PickerOptions o = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o.context = context;
        o.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }

    public TimePickerBuilder setDate(Calendar date) { o.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { o.startDate = startDate; o.endDate = endDate; return this; }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) { o.layoutRes = res; o.customListener = customListener; return this; }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) { o.timeSelectChangeListener = listener; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { o.cancelable = cancelable; return this; }

    public TimePickerBuilder setTitleText(String text) { o.textContentTitle = text; return this; }

    public TimePickerBuilder setBgColor(int color) { o.bgColorWheel = color; return this; }

    public TimePickerBuilder setSubmitText(String text) { o.textContentConfirm = text; return this; }

    public TimePickerBuilder setCancelText(String text) { o.textContentCancel = text; return this; }

    public TimePickerBuilder setSubmitColor(int color) { o.textColorConfirm = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { o.textColorCancel = color; return this; }

    public TimePickerBuilder isCyclic(boolean cyclic) { o.cyclic = cyclic; return this; }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) { o.isCenterLabel = isCenterLabel; return this; }

    public TimePickerBuilder setDividerColor(int color) { o.dividerColor = color; return this; }

    public TimePickerBuilder setDividerType(WheelView.DividerType type) { o.dividerType = type; return this; }

    public TimePickerBuilder setTextColorOut(int color) { o.textColorOut = color; return this; }

    public TimePickerBuilder setTextColorCenter(int color) { o.textColorCenter = color; return this; }

    public TimePickerBuilder setContentTextSize(int size) { o.textSizeContent = size; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { o.itemsVisibleCount = count; return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { o.lineSpacingMultiplier = multiplier; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { o.bgColorTitle = color; return this; }

    public TimePickerBuilder isDialog(boolean isDialog) { o.isDialog = isDialog; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        o.label_year = year;
        o.label_month = month;
        o.label_day = day;
        o.label_hours = hours;
        o.label_minutes = mins;
        o.label_seconds = seconds;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        o.x_offset_year = year;
        o.x_offset_month = month;
        o.x_offset_day = day;
        o.x_offset_hours = hours;
        o.x_offset_minutes = minutes;
        o.x_offset_seconds = seconds;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(o);
    }
}
