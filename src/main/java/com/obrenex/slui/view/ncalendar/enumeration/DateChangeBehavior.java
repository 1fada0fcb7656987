package com.obrenex.slui.view.ncalendar.enumeration;

/** What changed the calendar's date: its first showing, a tap on a date, or a call. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, API
}
