package com.telneria.xxf.mainTab.mine.subSchedule.entry;

import java.util.List;

/** The days of a month that hold schedules, marked on the schedule calendar. */
public class FollowScheduleGroupData implements java.io.Serializable {
    private List<ScheduleDate> scheduleDates;

    public List<ScheduleDate> getScheduleDates() {
        return scheduleDates;
    }

    public void setScheduleDates(List<ScheduleDate> scheduleDates) {
        this.scheduleDates = scheduleDates;
    }

    /** One marked day: year, month (1-12) and day of month. */
    public static class ScheduleDate implements java.io.Serializable {
        private int year;
        private int month;
        private int isDay;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getIsDay() {
            return isDay;
        }

        /** The day as yyyy-MM-dd. */
        @Override
        public String toString() {
            return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month, isDay);
        }
    }
}
