package com.telneria.xxf.mainTab.mine.decoration;

/** The timeline of the user's own schedule list: the same dotted line and dots as the team's. */
public class ScheduleDecoration extends TeamScheduleDecoration {
}
