/*
 * Holds a list of check-in records, each with a photo, a time, a location, a status code and a
 * reason, all as text.
 */
package com.telneria.approval.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This type and its record type both implement Serializable, which default Java serialization
 * requires of every object it writes, each list element included.
 */
public class FaceHistory implements Serializable {
    public int code;
    public String message;
    public List<FaceHistoryData> data;

    public static class FaceHistoryData implements Serializable {
        public String photo;
        public String createTime;
        public String location;
        /**
         * 01:正常 02:补卡 03:旷工 04:迟到 05:早退
         */
        public String status;
        /**
         * 补卡理由
         */
        public String refuseReason;
    }
}
