package com.maning.calendarlibrary.model;

import android.graphics.Color;

/**
 * An event shown under a day of the paged calendars: its day ("yyyy-MM-dd"), a short text and
 * the text's colour.
 */
public class MNCalendarEventModel {

    private final String eventDate;
    private final String eventInfo;
    private final int eventInfoColor = Color.parseColor("#FF7024");

    public MNCalendarEventModel(String eventDate, String eventInfo) {
        this.eventDate = eventDate;
        this.eventInfo = eventInfo;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public int getEventInfoColor() {
        return eventInfoColor;
    }
}
