/*
 * Calendar callbacks: list one day's records by date string, or request a month's records.
 */
package com.telneria.attendance.iface;

public interface CalendarCallback {
    void queryDayRecordList(String datestr);
    void requestMonthRecord(String year,String month);
}
