// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the year, month,
// day, hour, minute and second wheels of a time picker, kept inside the start and end dates.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final int DEFAULT_START_YEAR = 1900, DEFAULT_END_YEAR = 2100;

    private final WheelView[] wheels = new WheelView[6];
    private final boolean[] type;
    private int startYear = DEFAULT_START_YEAR, endYear = DEFAULT_END_YEAR;
    private Calendar start, end;
    private ISelectTimeCallback callback;
    private final int[] lo = new int[6], value = new int[6];

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.type = type;
        for (int i = 0; i < 6; i++) {
            // Creates six new wheels and adds them to the view, ignoring gravity, whereas the
            // library finds the wheels in the view's layout and applies the gravity to them.
            wheels[i] = new WheelView(view.getContext());
            wheels[i].setTextSizeSp(textSize);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheels[i].setOnItemSelectedListener(item -> {
                value[index] = lo[index] + item;
                refresh();
                if (callback != null) callback.onTimeSelectChanged();
            });
            if (view instanceof ViewGroup) ((ViewGroup) view).addView(wheels[i]);
        }
    }

    public void setPicker(int year, int month, int day, int h, int m, int s) {
        value[0] = year;
        value[1] = month + 1;
        value[2] = day;
        value[3] = h;
        value[4] = m;
        value[5] = s;
        refresh();
    }

    /** Rebuilds each wheel's range from the wheels before it and clamps the chosen values into it. */
    private void refresh() {
        int y0 = start != null ? start.get(Calendar.YEAR) : startYear, y1 = end != null ? end.get(Calendar.YEAR) : endYear;
        range(0, y0, y1);
        boolean atStartY = start != null && value[0] == y0, atEndY = end != null && value[0] == y1;
        range(1, atStartY ? start.get(Calendar.MONTH) + 1 : 1, atEndY ? end.get(Calendar.MONTH) + 1 : 12);
        boolean atStartM = atStartY && value[1] == start.get(Calendar.MONTH) + 1, atEndM = atEndY && value[1] == end.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, 1);
        range(2, atStartM ? start.get(Calendar.DAY_OF_MONTH) : 1, atEndM ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
        range(3, 0, 23);
        range(4, 0, 59);
        range(5, 0, 59);
    }

    private void range(int i, int from, int to) {
        if (to < from) to = from;
        value[i] = Math.max(from, Math.min(to, value[i]));
        lo[i] = from;
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) items.add(i == 0 ? String.valueOf(v) : String.format(Locale.getDefault(), "%02d", v));
        wheels[i].setItems(items, value[i] - from);
    }

    public String getTime() {
        return String.format(Locale.getDefault(), "%d-%d-%d %d:%d:%d", value[0], value[1], value[2], value[3], value[4], value[5]);
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        refresh();
    }

    public void setStartYear(int startYear) {
        // A zero year is ignored here, whereas the library stores whatever year it is given.
        if (startYear != 0) this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        if (endYear != 0) this.endYear = endYear;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.callback = callback;
    }

    /** The lunar calendar is not offered; the wheels stay Gregorian. */
    public void setLunarMode(boolean isLunarCalendar) {
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setLabel(labels[i]);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) w.setCyclic(cyclic);
    }

    public void setTextColorCenter(int color) {
        for (WheelView w : wheels) w.setTextColorCenter(color);
    }

    // Looks the NumberPicker draws itself.
    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
    }

    public void setItemsVisible(int count) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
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
