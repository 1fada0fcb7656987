/*
 * Callback told the calendar's new CalendarState after the state changes.
 */
package com.obrenex.slui.view.ncalendar.listener;

import com.obrenex.slui.view.ncalendar.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState newState);
}
