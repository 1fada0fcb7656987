/*
 * Rebuilds a grid of text cells on every show call: one horizontal row of seven cells for each
 * week from the first Monday to the last Sunday. Each cell holds a day of the month, greyed when
 * it lies outside the shown month, and filled when it is the checked date. Each cell's tap hands
 * its date to the listener passed in at construction.
 */
package com.obrenex.slui.view.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenex.slui.view.ncalendar.enumeration.CalendarState;
import com.obrenex.slui.view.ncalendar.painter.CalendarBackground;

import org.joda.time.LocalDate;

/**
 * The grid of dates: the weeks (Monday first) of the month that holds the shown date, or only
 * the shown date's week. A tap on a date hands it to the listener.
 */
public class BaseCalendar extends LinearLayout {
    interface OnDateClickListener {
        void onDateClick(LocalDate date);
    }

    private final OnDateClickListener listener;

    BaseCalendar(Context context, OnDateClickListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
    }

    void show(LocalDate shown, LocalDate checked, CalendarState state, CalendarBackground background) {
        removeAllViews();
        // In month state, the grid starts on the Monday of the week that holds the month's first
        // day. If the first falls on a Wednesday, the grid starts two days earlier, in the month
        // before.
        LocalDate first = state == CalendarState.WEEK ? shown.withDayOfWeek(1) : shown.withDayOfMonth(1).withDayOfWeek(1);
        // It ends on the Sunday of the week that holds the month's last day, so a month view has
        // four to six rows. Week state gives exactly one row.
        LocalDate last = state == CalendarState.WEEK ? first.plusDays(6) : shown.dayOfMonth().withMaximumValue().withDayOfWeek(7);
        if (background != null) setBackground(background.getBackgroundDrawable(shown, 1, 0));
        // Rows advance by whole weeks until one starts after last, so the last Sunday's row is
        // included.
        for (LocalDate week = first; !week.isAfter(last); week = week.plusWeeks(1)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                // day is a fresh local for each cell, so each click lambda holds its own date.
                final LocalDate day = week.plusDays(i);
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(String.valueOf(day.getDayOfMonth()));
                boolean inMonth = state == CalendarState.WEEK || day.getMonthOfYear() == shown.getMonthOfYear();
                // The checked date gets white text on the orange fill. A null checked date matches
                // no cell, so no cell is filled.
                cell.setTextColor(day.equals(checked) ? Color.WHITE : inMonth ? Color.DKGRAY : Color.LTGRAY);
                if (day.equals(checked)) cell.setBackgroundColor(0xFFFF8327);
                cell.setOnClickListener(v -> listener.onDateClick(day));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
    }
}
