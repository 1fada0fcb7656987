package com.obrenex.slui.view.ncalendar.painter;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/** The background of the page that shows date (position: the page's index). */
public interface CalendarBackground {
    Drawable getBackgroundDrawable(LocalDate date, int startOfWeek, int position);
}
