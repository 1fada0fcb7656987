package com.telneria.core.widget.wheelpicker.wheelpicker.widgets;

/**
 * 日期选择器，可以根据指定的年月，自动转换日数据
 * 如果你使用时不想继承 WheelDayPicker, 那么你可能需要实现这些方法达到相关目的
 */

public interface IWheelDayPicker {

    /**
     * 获取当前选中的日期位置
     */
    int getSelectedDay();

    /**
     * 设置选中的日期位置
     */
    void setSelectedDay(int day);

    /**
     * 获取当前日期
     */
    int getCurrentDay();


    /**
     * 获取年份
     */

    int getYear();

    /**
     * 获取月份
     */

    int getMonth();

    /**
     * 设置年份
     */

    void setYear(int year);

    /**
     * 设置月份
     */

    void setMonth(int month);


    /**
     * 设置年份和月份
     */

    void setYearAndMonth(int year, int month);
}
