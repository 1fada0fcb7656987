/*
 * Models the full monthly attendance reply with its outer code and message. data holds a summary
 * of counters and a per-day list, matching the JSON sample above. Unlike
 * AttendanceMonthRecord.Response, its counters are int fields and none of its classes implement
 * Serializable.
 */
package com.telneria.attendance.bean;

import java.util.List;

/**
 * {
 *     "code": 200,
 *     "message": "执行成功",
 *     "data": {
 *         "monthStatisticVOS": [
 *             {
 *                 "date": "2021-06-01",
 *                 "name": "休息",
 *                 "time": ""
 *             },
 *             {
 *                 "date": "2021-06-07",
 *                 "name": "正常",
 *                 "time": "09:00-18:00"
 *             }
 *         ],
 *         "monthFormVOS": {
 *             "overtimeStatistics": 0,
 *             "attendanceStatistics": 2,
 *             "leaveStatistics": 0,
 *             "normalTotal": 0,
 *             "arriveLateTotal": 0,
 *             "leaveEarlyTotal": 1,
 *             "abnormalTotal": 1,
 *             "missCardTotal": 0,
 *             "overtimeTotal": 0,
 *             "fieldWorkerTotal": 0,
 *             "restDays": 29,
 *             "absenteeismDays": 0,
 *             "attendanceDays": 7,
 *             "unAssessmentDays": 0,
 *             "attendanceDaysReal": 7
 *         }
 *     }
 * }
 */
public class DataGetAttendanceMonthRecord {

    /**
     * code : 200
     * message : 执行成功
     * data : {"monthStatisticVOS":[{"date":"2021-06-01","name":"休息","time":""},{"date":"2021-06-07","name":"正常","time":"09:00-18:00"}],"monthFormVOS":{"overtimeStatistics":0,"attendanceStatistics":2,"leaveStatistics":0,"normalTotal":0,"arriveLateTotal":0,"leaveEarlyTotal":1,"abnormalTotal":1,"missCardTotal":0,"overtimeTotal":0,"fieldWorkerTotal":0,"restDays":29,"absenteeismDays":0,"attendanceDays":7,"unAssessmentDays":0,"attendanceDaysReal":7}}
     */

    public int code;
    public String message;
    public AttendanceMonthRecordData data;

    /**
     * Has the same shape as AttendanceMonthRecord.Response except for the counter types, so values
     * of one type cannot be assigned to the other.
     */
    public static class AttendanceMonthRecordData {

        /**
         * monthStatisticVOS : [{"date":"2021-06-01","name":"休息","time":""},{"date":"2021-06-07","name":"正常","time":"09:00-18:00"}]
         * monthFormVOS : {"overtimeStatistics":0,"attendanceStatistics":2,"leaveStatistics":0,"normalTotal":0,"arriveLateTotal":0,"leaveEarlyTotal":1,"abnormalTotal":1,"missCardTotal":0,"overtimeTotal":0,"fieldWorkerTotal":0,"restDays":29,"absenteeismDays":0,"attendanceDays":7,"unAssessmentDays":0,"attendanceDaysReal":7}
         */

        public MonthFormVOS monthFormVOS;
        /**
         * Day entries with the date as yyyy-MM-dd text, a status name, and a time span that may be
         * empty, as for the rest day in the sample.
         */
        public List<DataGetAttendanceMonthRecordData> monthStatisticVOS;

        public static class DataGetAttendanceMonthRecordData {
            /**
             * date : 2021-06-01
             * name : 休息
             * time :
             */

            public String name;

            public String date;

            public String time;
        }

        /**
         * Counters are ints, so a counter that is never set reads as 0 rather than null. The
         * sample's unAssessmentDays key has no field here, so that value is not kept.
         */
        public static class MonthFormVOS {
            /**
             * overtimeStatistics : 0
             * attendanceStatistics : 2
             * leaveStatistics : 0
             * normalTotal : 0
             * arriveLateTotal : 0
             * leaveEarlyTotal : 1
             * abnormalTotal : 1
             * missCardTotal : 0
             * overtimeTotal : 0
             * fieldWorkerTotal : 0
             * restDays : 29
             * absenteeismDays : 0
             * attendanceDays : 7
             * unAssessmentDays : 0
             * attendanceDaysReal : 7
             */

            public int attendanceDays;
            public int attendanceDaysReal;
            public int absenteeismDays;

            public int normalTotal;
            public int arriveLateTotal;
            public int leaveEarlyTotal;
            public int abnormalTotal;
            public int missCardTotal;
            public int overtimeTotal;
            public int fieldWorkerTotal;

            /**
             * Like the other counters, these read as 0 until set.
             */
            public int overtimeStatistics;
            public int attendanceStatistics;
            public int leaveStatistics;
            public int restDays;
        }
    }
}
