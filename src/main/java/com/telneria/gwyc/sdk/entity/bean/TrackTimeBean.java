/*
 * Request object naming a car and an employee, together with a list of TrackTime ranges, each
 * given by a start string and an end string.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class TrackTimeBean extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String carId;
    private String employeeId;
    /**
     * Qualified as TrackTimeBean.TrackTime although the simple name would resolve; the list is
     * stored and returned by reference.
     */
    private List<TrackTimeBean.TrackTime> timeRange;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<TrackTimeBean.TrackTime> getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(List<TrackTimeBean.TrackTime> timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * start and end are independent strings; nothing checks that start comes before end or that
     * ranges do not overlap.
     */
    public static class TrackTime implements Serializable {
        private String end;
        private String start;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }
}
