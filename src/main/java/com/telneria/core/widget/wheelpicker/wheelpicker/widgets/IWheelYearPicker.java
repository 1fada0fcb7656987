package com.telneria.core.widget.wheelpicker.wheelpicker.widgets;

/**
 * 如果你使用是不想继承 WheelYearPicker, 那么你可能需要实现这些方法达到相关目的
 */

public interface IWheelYearPicker {

    /**
     * 获取当前选中的年份位置
     */
    int getSelectedYear();

    /**
     * 设置选中年份
     */
    void setSelectedYear(int year);

    /**
     * 获取当前年份
     */
    int getCurrentYear();

    /**
     * 获取年份的起始
     */
    int getYearStart();

    /**
     * 设置年份起始
     */
    void setYearStart(int yearStart);

    /**
     * 获取年份结束
     */
    int getYearEnd();

    /**
     * 设置年份结束
     */
    void setYearEnd(int yearEnd);

    /**
     * 设置年份的起始和结束
     */
    void setYearFrame(int yearStart, int yearEnd);
}
