package com.telneria.core.widget.wheelpicker.wheelpicker.widgets;

/**
 * 如果你使用时不想继承 WheelMonthPicker, 那么你可能需要实现这些方法达到相关目的
 */

public interface IWheelMonthPicker {
    /**
     * 获取月份位置
     */
    int getSelectedMonth();

    /**
     * 设置月份选中
     */
    void setSelectedMonth(int month);

    /**
     * 获取当前选中的月份
     */
    int getCurrentMonth();
}
