/*
 * Holds a start and an end time as strings, set through the constructor or later through setters;
 * the no-argument constructor leaves both null.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class TimeBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {

    public TimeBody() {
    }

    /**
     * Takes start first and end second; both are Strings, so swapped arguments compile silently.
     */
    public TimeBody(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
    private String endTime;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
