package com.obrenex.slui.view.ncalendar.listener;

import com.obrenex.slui.view.ncalendar.calendar.BaseCalendar;
import com.obrenex.slui.view.ncalendar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /** The shown year and month; localDate is the checked date, null when none is. */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
