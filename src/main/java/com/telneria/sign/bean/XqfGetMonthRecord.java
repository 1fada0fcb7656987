/*
 * Holds one month-record reply: a message and a list of days. Each day has its date string and
 * that day's XqfRecordBean entries.
 */
package com.telneria.sign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of sign/get_month_record: the month's sign-ins grouped by day.
 */
public class XqfGetMonthRecord implements Serializable {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String dateTime;
        private List<XqfRecordBean> details;

        public String getDateTime() {
            return dateTime;
        }

        public List<XqfRecordBean> getDetails() {
            return details;
        }
    }
}
