/*
 * Models the reply that carries a user's sign-in reminder settings. data holds the reminder type,
 * lead minutes, shift-stage type, remark and two on/off switches, all as ints except the remark.
 * DAKA_SET_KEY is a fixed string for callers; nothing in this class reads it.
 */
package com.telneria.attendance.bean;

public class DakaSet {

    public static final String DAKA_SET_KEY = "daka_set_key";

//     "remindType":"", --远程提醒字段
//	"remindMinutes":"", --提醒开始时间 仅符合类型时有值
//	"remindClassSegmentType":"", --班制阶段类型 1.上班提前30分钟打卡，2.下班30分钟提醒打卡，3自定义 仅符合类型时有值
//	"remark":"",   --自定义备注

    /**
     * code : 200
     * type : success
     * message : null
     * data : {"remark":"30","remindClassSegmentType":1,"remindMinutes":30,"remindType":1,"signRemindSwitch":0,"noSenseSwitch":1}
     */

    public int code;

    public DakaSetData data;
    public String message;

    /**
     * "remark":"30",
     * "remindClassSegmentType":1,
     * "remindMinutes":30,
     * "remindType":1,
     * "signRemindSwitch":0,
     * "noSenseSwitch":1
     */

    public static class DakaSetData {

        // {"remindType":1,"remindMinutes":15,"remindClassSegmentType":1,"remark":"签到提醒","signRemindSwitch":1,"noSenseSwitch":1}

        public String remark;
        public int remindClassSegmentType;
        public int remindMinutes;
        public int remindType;
        /**
         * The switch flags are ints; the sample uses 0 and 1.
         */
        public int signRemindSwitch;
        public int noSenseSwitch;

        /**
         * Prints every field by name, with remark in quotes, so a null remark shows as 'null'.
         */
        @Override
        public String toString() {
            return "{" +
                    "remark='" + remark + '\'' +
                    ", remindClassSegmentType=" + remindClassSegmentType +
                    ", remindMinutes=" + remindMinutes +
                    ", remindType=" + remindType +
                    ", signRemindSwitch=" + signRemindSwitch +
                    ", noSenseSwitch=" + noSenseSwitch +
                    '}';
        }
    }
}
