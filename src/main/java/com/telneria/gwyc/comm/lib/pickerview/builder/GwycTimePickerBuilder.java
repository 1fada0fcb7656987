/*
 * Collects time picker settings into one PickerOptions of the time type. The constructor sets the
 * context and selection listener, each setter writes its fields and returns the builder for
 * chaining, and build passes the options to a new GwycTimePickerView. Call setters before build,
 * since build creates a new picker each time from the same options object.
 */
package com.telneria.gwyc.comm.lib.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.telneria.gwyc.comm.lib.pickerview.listener.CustomListener;
import com.telneria.gwyc.comm.lib.pickerview.listener.OnTimeSelectChangeListener;
import com.telneria.gwyc.comm.lib.pickerview.listener.OnTimeSelectListener;
import com.telneria.gwyc.comm.lib.pickerview.view.GwycTimePickerView;

import java.util.Calendar;

/** Builds this copy's time picker from the library's picker settings. */
public class GwycTimePickerBuilder {
    /**
     * One options object shared by every setter and by each picker that build makes.
     */
    private final PickerOptions o = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

    /**
     * The listener is stored as the options' time select listener, so it is in place before any
     * setter runs.
     */
    public GwycTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o.context = context;
        o.timeSelectListener = listener;
    }

    /**
     * One flag per wheel, in the library's year-to-seconds order, the same order that setLabel and
     * setTextXOffset use.
     */
    public GwycTimePickerBuilder setType(boolean[] type) { o.type = type; return this; }

    public GwycTimePickerBuilder setDate(Calendar date) { o.date = date; return this; }

    /**
     * Stores both ends of the selectable range in one call.
     */
    public GwycTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { o.startDate = startDate; o.endDate = endDate; return this; }

    /**
     * The custom layout and its listener are stored together; the listener is the library's hook
     * for wiring up that layout's views.
     */
    public GwycTimePickerBuilder setLayoutRes(int res, CustomListener customListener) { o.layoutRes = res; o.customListener = customListener; return this; }

    public GwycTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) { o.timeSelectChangeListener = listener; return this; }

    /** The picker opens as its own window at the bottom of the screen, whatever the decor view. */
    public GwycTimePickerBuilder setDecorView(ViewGroup decorView) { return this; }

    /**
     * Whether the library shows the picker in a dialog, which GwycTimePickerView.getDialog hands
     * out.
     */
    public GwycTimePickerBuilder isDialog(boolean isDialog) { o.isDialog = isDialog; return this; }

    public GwycTimePickerBuilder isCyclic(boolean cyclic) { o.cyclic = cyclic; return this; }

    public GwycTimePickerBuilder isCenterLabel(boolean isCenterLabel) { o.isCenterLabel = isCenterLabel; return this; }

    public GwycTimePickerBuilder setDividerColor(int color) { o.dividerColor = color; return this; }

    public GwycTimePickerBuilder setDividerType(WheelView.DividerType type) { o.dividerType = type; return this; }

    public GwycTimePickerBuilder setTextColorCenter(int color) { o.textColorCenter = color; return this; }

    public GwycTimePickerBuilder setContentTextSize(int size) { o.textSizeContent = size; return this; }

    public GwycTimePickerBuilder setLineSpacingMultiplier(float multiplier) { o.lineSpacingMultiplier = multiplier; return this; }

    /**
     * The unit text for each of the six wheels, in year-to-seconds order.
     */
    public GwycTimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        o.label_year = year;
        o.label_month = month;
        o.label_day = day;
        o.label_hours = hours;
        o.label_minutes = mins;
        o.label_seconds = seconds;
        return this;
    }

    /**
     * The horizontal text offset of each wheel, in the same order as setLabel.
     */
    public GwycTimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        o.x_offset_year = year;
        o.x_offset_month = month;
        o.x_offset_day = day;
        o.x_offset_hours = hours;
        o.x_offset_minutes = minutes;
        o.x_offset_seconds = seconds;
        return this;
    }

    /**
     * Each call builds a new picker from the shared options.
     */
    public GwycTimePickerView build() {
        return new GwycTimePickerView(o);
    }
}
