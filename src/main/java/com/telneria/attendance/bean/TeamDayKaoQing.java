package com.telneria.attendance.bean;

import java.util.List;

/**
 * Team attendance for one day: headcount totals plus a ranking list.
 */
public class TeamDayKaoQing {

    /**
     * {
     *     "code": 200,
     *     "message": "执行成功",
     *     "data": {
     *         "positionName": "销售",
     *         "rankTeamDay": [
     *             {
     *                 "employeePhoto": "微信头像",
     *                 "deptName": "销售部门",
     *                 "stationName": "职位名称",
     *                 "advanceTime": "300"
     *              }
     *         ],
     *         "noWorkNum": 3,
     *         "missSignNum": 1,
     *         "totalNum": 10,
     *         "missNum": 1,
     *         "signNum": 3,
     *         "restNum": 0,
     *         "averageWorkHours": 300,
     *         "earlyLeaveNum": 2,
     *         "leaveNum": 0,
     *         "outNum": 0,
     *         "lateNum": 1,
     *         "businessTripNum": 0,
     *         "overtimeNum": 0
     *     }
     * }
     */

    public int code;
    public String message;
    public TeamDayKaoQingData data;

    /**
     * Each *Num field is a count for the day. Because they are ints, an omitted key reads as 0.
     */
    public static class TeamDayKaoQingData {
        /**
         * positionName : 销售
         * rankTeamDay : [{"employeePhoto":"微信头像","deptName":"销售部门","stationName":"职位名称","advanceTime":"300"}]
         * noWorkNum : 3
         * missSignNum : 1
         * totalNum : 10
         * missNum : 1
         * signNum : 3
         * restNum : 0
         * averageWorkHours : 300
         * earlyLeaveNum : 2
         * leaveNum : 0
         * outNum : 0
         * lateNum : 1
         * businessTripNum : 0
         * overtimeNum : 0
         */

        public String employeeName;
        public String positionName;
        public int noWorkNum;
        public int missSignNum;
        public int totalNum;
        public int missNum;
        public int signNum;
        public int restNum;
        public int averageWorkHours;
        public int earlyLeaveNum;
        public int leaveNum;
        public int outNum;
        public int lateNum;
        public int businessTripNum;
        public int overtimeNum;
        public List<TeamDayRank> rankTeamDay;

    }

    /**
     * TeamDayRank sits beside TeamDayKaoQingData rather than inside it, yet it is the element type
     * of rankTeamDay.
     */
    public static class TeamDayRank {
        public String deptName;
        public String stationName;
        public String employeeName;
        public String employeePhoto;
        public int advanceTime;
    }
}
