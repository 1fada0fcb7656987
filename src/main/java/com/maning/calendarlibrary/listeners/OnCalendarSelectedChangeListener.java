package com.maning.calendarlibrary.listeners;

import java.util.Calendar;

/**
 * A day of one calendar page was selected or deselected.
 */
public interface OnCalendarSelectedChangeListener {

    void onSelected(Calendar calendar);

    void onDeselected(Calendar calendar);
}
