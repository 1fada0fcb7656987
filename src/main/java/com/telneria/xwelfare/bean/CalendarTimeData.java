package com.telneria.xwelfare.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One of the day's twelve two-hour periods (时辰, item type CalendarConstans.TYPE_CONTENT), or the
 * row under the tapped period that shows what it suits and doesn't (TYPE_YI_JI).
 */
public class CalendarTimeData implements MultiItemEntity {
    public int itemType = CalendarConstans.TYPE_CONTENT;
    public String hourInChinese, hours;
    public List<String> yi, ji;

    @Override
    public int getItemType() { return itemType; }
    public String getHourInChinese() { return hourInChinese; }
    public String getHours() { return hours; }
    public List<String> getYi() { return yi; }
    public List<String> getJi() { return ji; }

    /** Makes target the suits/doesn't-suit row of this period. */
    public void copy(CalendarTimeData target) {
        target.itemType = CalendarConstans.TYPE_YI_JI;
        target.hourInChinese = hourInChinese;
        target.hours = hours;
        target.yi = yi;
        target.ji = ji;
    }
}
