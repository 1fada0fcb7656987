package com.maning.calendarlibrary.entity;

/**
 * Times at which a day can't be chosen.
 */
public class UnSelectTime {

    /** A used span on one day: a start or end time of null runs to the day's edge. */
    public static class TimeDay {
        public final String startTime;
        public final String endTime;

        public TimeDay(String startTime, String endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
