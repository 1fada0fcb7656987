package com.obrenex.slui.view.ncalendar.enumeration;

/** Whether a calendar shows the whole month or the checked date's week. */
public enum CalendarState {
    MONTH, WEEK
}
