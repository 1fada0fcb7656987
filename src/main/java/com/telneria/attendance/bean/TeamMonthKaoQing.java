package com.telneria.attendance.bean;

/**
 * Team attendance totals for one month.
 */
public class TeamMonthKaoQing {

    /**
     * {
     *     "code": 200,
     *     "message": "执行成功",
     *     "data": {
     *         "signInNum": 2,
     *         "missSignNum": 0,
     *         "lateNum": 5,
     *         "earlyLeaveNum": 0,
     *         "missNum": 0,
     *         "overtimeNum": 0,
     *         "outNum": 0,
     *         "businessTripNum": 0,
     *         "workerHours": 7,
     *         "workerRankNum": 5
     *     }
     * }
     */

    public int code;
    public String message;
    public TeamMonthKaoQingData data;

    /**
     * Monthly team counts. averageWorkerHours is a double, so fractional averages survive.
     */
    public static class TeamMonthKaoQingData {
        /**
         * signInNum : 2
         * missSignNum : 0
         * lateNum : 5
         * earlyLeaveNum : 0
         * missNum : 0
         * overtimeNum : 0
         * outNum : 0
         * businessTripNum : 0
         * workerHours : 7
         * workerRankNum : 5
         */

        public int signInNum;
        public int missSignNum;
        public int lateNum;
        public int earlyLeaveNum;
        public int missNum;
        public int overtimeNum;
        public int outNum;
        public int businessTripNum;
        public double averageWorkerHours;
        public int workRankNum;
    }
}
