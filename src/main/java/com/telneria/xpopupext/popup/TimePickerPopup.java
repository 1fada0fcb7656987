/*
 * Builds a bottom sheet with a bar (back, title, confirm), a divider and three NumberPicker wheels
 * for year, month and day, all reading and writing one Calendar, selected. The setters only store
 * options, which take effect when initPopupContent builds the views, so they must be called before
 * that. Turning any wheel rebuilds the date from all three wheels and reports it through
 * onTimeChanged. Confirm passes the same date and the confirm view to onTimeConfirm, then
 * dismisses; back dismisses with no callback.
 */
package com.telneria.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telneria.xpopup.core.BottomPopupView;
import com.telneria.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

/** A bottom popup with year, month and day wheels, a title, a back button and a confirm button. */
public class TimePickerPopup extends BottomPopupView {

    public enum Mode { YMD }

    private Mode mode = Mode.YMD;
    private String title = "";
    private int backVisibility = View.VISIBLE;
    private int dividerColor = 0xFFEEEEEE;
    private int itemTextSize = 18;
    private TimePickerListener timePickerListener;
    /**
     * Starts at the current date and time; the wheels never touch the time of day, so reported
     * dates keep it.
     */
    private final Calendar selected = Calendar.getInstance();
    private NumberPicker yearPicker, monthPicker, dayPicker;
    /**
     * Only the year of each bound is read; months and days inside the bound years are not limited.
     */
    private Calendar rangeStart, rangeEnd;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public Mode getMode() {
        return mode;
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TimePickerPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getBackVisibility() {
        return backVisibility;
    }

    public void setBackVisibility(int backVisibility) {
        this.backVisibility = backVisibility;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public TimePickerPopup setItemTextSize(int textSize) {
        this.itemTextSize = textSize;
        return this;
    }

    /** The date the wheels open on. */
    public TimePickerPopup setDefaultDate(Calendar date) {
        // Copies the instant, so later changes to the caller's Calendar have no effect; null keeps
        // the current date.
        if (date != null) selected.setTime(date.getTime());
        return this;
    }

    /** The years the year wheel offers: from start's to end's (either null keeps 100 years each way). */
    public TimePickerPopup setDateRang(Calendar start, Calendar end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = button("\u2039");
        back.setVisibility(backVisibility);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = button(title);
        titleView.setGravity(Gravity.CENTER);
        final TextView confirm = button("\u786e\u5b9a");
        confirm.setTextColor(0xFF3770EB);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerListener != null) timePickerListener.onTimeConfirm(selected.getTime(), confirm);
                dismiss();
            }
        });
        bar.addView(back);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        View divider = new View(getContext());
        divider.setBackground(new ColorDrawable(dividerColor));
        // At least 1 px tall; density 2.75 gives 2 px, and anything below 2.0 gives 1.
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setPadding(pad, pad, pad, pad);
        int year = selected.get(Calendar.YEAR);
        int minYear = rangeStart != null ? rangeStart.get(Calendar.YEAR) : year - 100;
        int maxYear = rangeEnd != null ? rangeEnd.get(Calendar.YEAR) : year + 100;
        // The start year is clamped into the range; e.g. range 2000..2010 with selected year 2024
        // starts the wheel at 2010.
        yearPicker = wheel(wheels, minYear, maxYear, Math.max(minYear, Math.min(maxYear, year)));
        // Moves selected by the same number of years so it matches the wheel (back 14 in that
        // example); add() also turns 29 February into 28 in a non-leap year.
        selected.add(Calendar.YEAR, yearPicker.getValue() - year);
        monthPicker = wheel(wheels, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day wheel's top is the real length of the selected month, e.g. 29 for February 2024.
        dayPicker = wheel(wheels, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        root.addView(wheels);
        contentContainer.addView(root);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.BLACK);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // NumberPicker.setTextSize takes pixels, so sp is scaled by scaledDensity; e.g. 18 sp at
        // 3.0 gives 54 px.
        picker.setTextSize(itemTextSize * getResources().getDisplayMetrics().scaledDensity);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                onWheelChanged();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onWheelChanged() {
        // Day goes to 1 first so the new year and month cannot roll over; e.g. from 31 March,
        // choosing April would otherwise give 1 May.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, yearPicker.getValue());
        selected.set(Calendar.MONTH, monthPicker.getValue() - 1);
        int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        // NumberPicker lowers its value when the new max is below it, e.g. 31 becomes 30 when
        // April is chosen; the min below keeps the calendar's day in the same range.
        dayPicker.setMaxValue(maxDay);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
        // Fires for every wheel change, including the year and month wheels.
        if (timePickerListener != null) timePickerListener.onTimeChanged(selected.getTime());
    }
}
