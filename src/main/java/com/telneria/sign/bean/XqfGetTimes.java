/*
 * Holds the reply to the sign-in count request: code, type and message, plus a nested DataBean
 * with the month and day counts. The activity reads only message and monthTimes.
 */
package com.telneria.sign.bean;

import java.io.Serializable;

public class XqfGetTimes implements Serializable {

    private String code;
    private String type;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }


    public static class DataBean implements Serializable {

        /**
         * Kept as a String and shown unparsed in the activity's count label.
         */
        private String monthTimes;
        private String dayTimes;

        public String getMonthTimes() {
            return monthTimes;
        }


        public String getDayTimes() {
            return dayTimes;
        }

    }
}
