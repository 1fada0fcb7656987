package com.maning.calendarlibrary.listeners;

import java.util.Calendar;
import java.util.List;

/**
 * The set of selected days changed; the list is in ascending time order.
 */
public interface OnCalendarSelectedDatesChangedListener {

    void onCalendarSelectedDatesChanged(List<Calendar> selectedCalendars);
}
