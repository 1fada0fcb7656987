package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class FollowScheduleGroupData implements java.io.Serializable {
    private String scheduleDates;

    public String getScheduleDates() {
        return scheduleDates;
    }

    public void setScheduleDates(String scheduleDates) {
        this.scheduleDates = scheduleDates;
    }
}
