/*
 * Models a reply that lists assessment periods. code, type and message give the outcome, and data
 * holds one entry per period with a start date string, an end date string and a display name.
 */
package com.telneria.attendance.bean;

import java.util.List;

public class AssessmentFrequency {
    /**
     * code : 200
     * type : success
     * message : null
     * data : [{"startDate":"2021-06-01","endDate":"2021-06-29","name":"2021-06"},{"startDate":"2021-07-22","endDate":"2021-07-22","name":"2021-07"}]
     */

    public int code;
    public String type;
    public String message;
    public List<AssessmentFrequencyData> data;

    public static class AssessmentFrequencyData {
        /**
         * startDate : 2021-06-01
         * endDate : 2021-06-29
         * name : 2021-06
         */

        public String startDate;
        public String endDate;
        public String name;

    }
}
