/*
 * Serializable schedule entry with public start time, end time, description and place strings. The
 * four-argument constructor fills them, and the empty one leaves them null.
 */
package com.telneria.xxf.mainTab.home.entry;

import java.io.Serializable;

public class ScheduleItem implements Serializable{
    public String startTime;

    public String endTime;

    public String des;

    public String place;


    public ScheduleItem(String startTime, String endTime, String des, String place) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.des = des;
        this.place = place;
    }

    public ScheduleItem(){

    }
}
