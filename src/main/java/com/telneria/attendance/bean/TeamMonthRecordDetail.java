package com.telneria.attendance.bean;

import java.util.List;

/**
 * Per-employee daily results for a team over a month.
 */
public class TeamMonthRecordDetail {

    /**
     * {
     *     "code": 200,
     *     "message": "执行成功",
     *     "data": [
     *         {
     *             "employeePhoto": "微信头像",
     *             "deptName": "部门名称",
     *             "stationName": "职级名称",
     *             "statisticData": "正常",
     *             "signTime": "2021-07-03"
     *         }
     *     ]
     * }
     */

    public int code;
    public String message;
    public List<TeamMonthRecords> data;

    /**
     * One employee row. signTime holds a yyyy-MM-dd date here, and statisticData holds the day's
     * status label.
     */
    public static class TeamMonthRecords {
        /**
         * employeePhoto : 微信头像
         * deptName : 部门名称
         * stationName : 职级名称
         * statisticData : 正常
         * signTime : 2021-07-03
         */

        public String employeePhoto;
        public String deptName;
        public String stationName;
        public String employeeName;
        public String statisticData;
        public String signTime;
    }
}
