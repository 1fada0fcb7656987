// Stand-in for CalendarView (com.haibin:calendarview, not served): the week shown when the calendar is shrunk to
// one week, that of the selected day.
package com.haibin.calendarview;

import java.util.List;

public class WeekViewPager {
    private final CalendarView calendarView;

    WeekViewPager(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return calendarView.currentWeek();
    }
}
