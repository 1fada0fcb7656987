/*
 * Models a reply whose data is a list of time windows on top of the inherited code, message and
 * succ. Each window is a start, an end and a list of duration strings, all kept as text.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataFindLendTimeByCarId extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Written as java.util.List although java.util.* is imported; both name the same type.
     */
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<String> duration;
        /**
         * Start and end are unparsed strings; nothing checks their format or that start comes
         * before end.
         */
        private String endTime;
        private String startTime;

        public List<String> getDuration() {
            return duration;
        }

        public void setDuration(List<String> duration) {
            this.duration = duration;
        }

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
}
