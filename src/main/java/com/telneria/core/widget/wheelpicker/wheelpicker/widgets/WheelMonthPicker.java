package com.telneria.core.widget.wheelpicker.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker;
import com.telneria.core.widget.wheelpicker.wheelpicker.util.LunarCalendar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Month Picker
 */
public class WheelMonthPicker extends WheelPicker implements IWheelMonthPicker {

    //农历
    public static final int MODE_CHINESE = 0x201;
    //公历
    public static final int MODE_GREGORIAN = 0x202;

    private String unit = "月";

    /**
     * setMode only accepts MODE_CHINESE or MODE_GREGORIAN. Any other value is ignored and the
     * current mode is kept.
     */
    private int mode = MODE_GREGORIAN;
    private String[] monthOfAlmanac ={"正月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","腊月"};
    private DecimalFormat format = new DecimalFormat("00");
    private boolean isFormat;
    private int lunarYear;

    private int mSelectedMonth;

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The month list must be built before the selection is applied, so that the selected
        // position exists in the data.
        updateMonths();
        // Calendar.MONTH is 0-based, so 1 is added. For March, MONTH is 2, mSelectedMonth becomes
        // 3, and the wheel shows position 2.
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        updateSelectedMonth();
    }

    /**
     * 设置阴历年
     */
    public void setLunarYear(int lunarYear) {
        this.lunarYear = lunarYear;
        // This rebuilds the list only. The selected position is not reapplied here.
        updateMonths();
    }
    /**
     * 初始化月份数据，根据当前的选择模式，判断是否有闰月，以及是否格式化显示当前月份结果
     */
    private void updateMonths() {
        if(mode == MODE_GREGORIAN) {
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add((isFormat ? format.format(i) : String.valueOf(i)) + unit);
            }
            super.setData(months);
        } else {
            List<String> months = new ArrayList<>(Arrays.asList(monthOfAlmanac));
            int leap = LunarCalendar.leapMonth(lunarYear);
            // The leap month is inserted directly after the month it repeats. For example, leap 4
            // puts "闰四月" at index 4, and the list grows to 13 entries.
            if(leap > 0 && leap <= 12) {
                months.add(leap, "闰"+monthOfAlmanac[leap - 1]);
            }
            super.setData(months);
        }
    }

    private void updateSelectedMonth() {
        // In lunar mode the months after the leap entry sit one position further on, and the leap
        // month (-4 for 闰四月, as getCurrentMonth gives it) sits right after the month it repeats.
        int leap = mode == MODE_CHINESE ? LunarCalendar.leapMonth(lunarYear) : 0;
        setSelectedItemPosition(mSelectedMonth < 0 ? -mSelectedMonth : leap > 0 && mSelectedMonth > leap ? mSelectedMonth : mSelectedMonth - 1);
    }

    /**
     * You can not invoke method this method, this class must init itself
     */
    @Override
    public void setData(List data) {
        // The data is always generated inside this class by updateMonths. Callers cannot replace
        // it.
        throw new UnsupportedOperationException("You can not invoke setData in WheelMonthPicker");
    }

    @Override
    public int getSelectedMonth() {
        return mSelectedMonth;
    }

    @Override
    public void setSelectedMonth(int month) {
        mSelectedMonth = month;
        updateSelectedMonth();
    }

    @Override
    public int getCurrentMonth() {
        // Wheel positions are 0-based, and the month is 1-based. In lunar mode the leap entry
        // takes up a position, so entries after it are one lower than their position + 1, and the
        // leap month comes back as the negative of the month it repeats (-4 for 闰四月).
        int position = getCurrentItemPosition();
        int leap = mode == MODE_CHINESE ? LunarCalendar.leapMonth(lunarYear) : 0;
        if (leap > 0 && position >= leap) return position == leap ? -leap : position;
        return position + 1;
    }

    public void setMode(int mode, int lunarYear) {
        if ((mode == MODE_CHINESE || mode == MODE_GREGORIAN) == false) return;
        this.mode = mode;
        this.lunarYear = lunarYear;
        updateMonths();
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // When the data changes, the selected position is applied again.
        updateMonths();
        updateSelectedMonth();
    }

    public void setFormat(boolean format) {
        this.isFormat = format;
        updateMonths();
        updateSelectedMonth();
    }
}
