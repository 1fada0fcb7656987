package com.telneria.attendance.bean;

public class Daka extends BaseBean {


    /**
     * code : 200
     * type : success
     * message : null
     * data : {"signTime":1621586062678}
     */

    public DakaData data;



    /**
     * signTime is a long, so a missing value reads as 0, not null.
     */
    public static class DakaData {

        // 打卡时间
        public long signTime;

        public String signStatus;

    }


}
