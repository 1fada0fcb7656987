/*
 * Models a paged list of sign-in records. data gives a total count and the records. Each record
 * holds department, station, employee, shift start and end, and the sign time, all as text.
 */
package com.telneria.attendance.bean;

import java.util.List;

public class DakaRecord {

    public int code;
    public String message;
    public DakaRecordData data;

    /**
     * An inner class, not a static one, so each instance holds a reference to an enclosing
     * DakaRecord.
     */
    public class DakaRecordData {
        public int total;
        public List<RecordData> records;
    }

    public class RecordData {
        public String deptName;
        public String stationName;
        public String employeeName;
        public String employeePhoto;
        public String startTime;
        public String endTime;
        public String employeeCode;
        public String signTime;

        /**
         * Has no key in the sample record and stays false until set.
         */
        public boolean isOpen;

        /**
         * "deptName": "func小研发部测试分组",
         * "stationName": "func测试部门",
         * "employeeName": "iOS测试1号02",
         * "startTime": "2022-01-12 09:00:00",
         * "endTime": "2022-01-12 17:00:00",
         * "employeeCode": "2021050623469783094",
         * "signTime": "15:11",
         */

    }

}
