/*
 * Pairs a monthly attendance request with its reply. The request adds the month to the company and
 * employee codes it inherits. The reply carries a summary of monthly counters and a per-day list
 * of a status name and a time span. Every class here implements Serializable, so a Response can
 * pass whole through Java serialization.
 */
package com.telneria.attendance.bean;

import java.io.Serializable;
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
public class AttendanceMonthRecord implements Serializable {

    /**
     * Inherits companyCode and employeeCode from BaseRequestBean, so one request names the
     * company, the employee and the month together.
     */
    public static class Request extends BaseRequestBean{
        public String attendanceMonth;
    }

    /**
     * Serializing a Response also serializes its MonthFormVOS and each list entry, so those nested
     * classes implement Serializable too; a member that didn't would make the write throw
     * NotSerializableException.
     */
    public static class Response implements Serializable {


        /**
         * monthStatisticVOS : [{"date":"2021-06-01","name":"休息","time":""},{"date":"2021-06-07","name":"正常","time":"09:00-18:00"}]
         * monthFormVOS : {"overtimeStatistics":0,"attendanceStatistics":2,"leaveStatistics":0,"normalTotal":0,"arriveLateTotal":0,"leaveEarlyTotal":1,"abnormalTotal":1,"missCardTotal":0,"overtimeTotal":0,"fieldWorkerTotal":0,"restDays":29,"absenteeismDays":0,"attendanceDays":7,"unAssessmentDays":0,"attendanceDaysReal":7}
         */

        public MonthFormVOS monthFormVOS;
        /**
         * One entry per reported day; in the sample the rest day has an empty time and the normal
         * day has a span such as 09:00-18:00.
         */
        public List<DataGetAttendanceMonthRecordData> monthStatisticVOS;

        public static class DataGetAttendanceMonthRecordData implements Serializable {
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
         * Every counter is a String here, while the sample sends numbers such as 29, so a counter
         * must be parsed before any arithmetic. patchCardTotal has no key in the sample.
         */
        public static class MonthFormVOS implements Serializable {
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
            public String patchCardTotal;
            public String attendanceDays;
            public String attendanceDaysReal;
            public String absenteeismDays;
            public String normalTotal;
            public String arriveLateTotal;
            public String leaveEarlyTotal;
            public String abnormalTotal;
            public String missCardTotal;
            public String overtimeTotal;
            public String fieldWorkerTotal;
            public String overtimeStatistics;
            public String attendanceStatistics;
            public String leaveStatistics;
            public String restDays;
            public String unAssessmentDays;
        }
    }
}
