/*
 * Shared integer codes: two view-type values, a scroll distance, and two page-refresh request
 * codes.
 */
package com.telneria.xwelfare.bean;

public interface CalendarConstans {

    int TYPE_CONTENT=999;
    int TYPE_YI_JI=998;
    /**
     * RecycleView滑动距离
     */
    int SCROLL_VALUES = 1000;
    /**
     *关爱天数刷新當前页面
     */
    int FAMILY_CARE_REFRESH = 1001;

    /**
     * 纪念日刷新当前页面
     */
    int COMMEMORATION_DAY_REFRESH=1002;
}
