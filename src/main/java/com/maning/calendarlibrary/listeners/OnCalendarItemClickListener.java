package com.maning.calendarlibrary.listeners;

import java.util.Calendar;

/**
 * A day of the calendar was clicked or long-clicked.
 */
public interface OnCalendarItemClickListener {

    void onClick(Calendar calendar);

    void onLongClick(Calendar calendar);
}
