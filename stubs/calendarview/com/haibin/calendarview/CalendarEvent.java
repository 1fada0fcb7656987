// Stand-in for CalendarView (com.haibin:calendarview, not served), as the attendance module's copy of it has
// it: each month page, once laid out, posts its days over EventBus, so that marks that arrive later can be put
// on them.
package com.haibin.calendarview;

import java.util.List;

public class CalendarEvent {
    public final List<Calendar> calendarList;

    public CalendarEvent(List<Calendar> calendarList) {
        this.calendarList = calendarList;
    }
}
