package com.obrenex.slui.view.ncalendar.enumeration;

/** How dates get checked: one date, checked from the start or only when tapped. */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED
}
