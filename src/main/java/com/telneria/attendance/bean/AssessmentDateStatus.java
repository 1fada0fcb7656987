package com.telneria.attendance.bean;

import java.util.List;

/**
 * Attendance status for one date: Request names the assessment date, and Response carries that
 * day's flags and the work rank that applies.
 */
public class AssessmentDateStatus {
    public static class Request extends BaseRequestBean {
        public String assessmentDate;
    }

    public static class Response {
        public String assessmentDate;
        /**
         * These status fields are ints, so an absent key leaves them at 0. That reads as the edit
         * state rather than as yes or no.
         */
        public int earlyLeaveStatus;        // 是否早退：0编辑态 1是 2不是
        public int lateStatus;              // 是否迟到：0编辑态 1是 2不是
        public int missStatus;              // 是否有考勤缺卡（缺卡：补卡中 1是 2不是）：0编辑态 1是 2不是
        public int assessmentStatus;        // 考核状态：0编辑态 1不考核 2考核 3白名单
        public int onAssessmentMiss;        // 上班卡是否漏卡：0否，1是
        public int offAssessmentMiss;       // 下班卡是否漏卡：0否，1是

        public String workEndDate;
        public String workEndTime;
        public String workRankCode;         // 工作班制code
        public String workRankName;         // 工作班制名称（如“行政班”）
        public String workStartDate;
        public String workStartTime;
        public int workRankType;        //0正常班制 1时段班制 5线下线上班制
        public WorkRankInfo workRankInfo;       // 班制信息

        public static class WorkRankInfo {
            public String workRankColor; // 是	班制背景色Ffff
            public String companyCode; // 是		公司code
            public String workRankCode; // 是		工作班制code A7350606245580823562
            public String workRankName; // 是		工作班制名称	 行政班
            public String workRankShortName; // 是 班制简称，如A班 在员工首页展示
            /**
             * Untyped, so callers must check the runtime type before casting.
             */
            public Object assessmentTime; // 是	时间考核：上下班时间考核，1分钟1次	    每晚12点生成当前时间至第二天的具体日期某技术点班制打卡时间 示例：A班 0 11 * 7 8 ，每个小时的11分执行一次，7,8月 周四执行
            public List<?> assessmentPersonSetupReqs; // 是	排班方式：月排班，周排班，日排班,0月排班，1周排班，2日排班
            public Object isPersonAssessment; // 是	人员考核：当班考勤，不包含前一天后一天	0前当班考勤(忽略昨日末班和明日首班)，1当班考勤(需要考虑昨日末班和明日首班)
            public int stepDayMode; // 是	多班次工作周期，	每次切换，（是第几套）	1、2、3、4. ,4. 用以班制筛选是否可切换 , 0为正常班制
            public String isElasticWork; // 是	是否弹性工时[开启则按照弹性工时考核，加班跨日前提] 0否 1是
            public String isHoursWork; // 是	是否计时班制 0否 1是
            public int row; // 是	推送行，从第三行开始给到推送服务	1、2、3.。。。 0为不待推送（没同步，没消息）
            public int pageNum; // 是	页签，需要展示第几个页签	1打卡记录，2月记录，3月统计
            public String humanizedCode; // 是	人性化打卡要素备案单Code	A7350606245580823562
            public String elasticStartFirstTime; // 是	弹性工时开始时间区间：第一次弹性开始时间	08:00:00
            public String elasticStartLastTime; // 是	弹性工时开始时间区间：最晚弹性开始时间	10:00:00
            public String elasticEndLastTime; // 是	弹性工时结束时间区间：最晚弹性结束时间	19:00:00
            public double elasticHours; // 是	弹性工时，按小时 6:00 = 6 6:30 = 6.5	6.00
            /**
             * The *Tomorrow flags mark a time that falls on the next day. Add one day before
             * comparing such a time with same-day times.
             */
            public int elasticStartFirstTimeTomorrow; // 是	第一次弹性开始时间是否是第二天 0=false 1=true
            public int elasticStartLastTimeTomorrow; // 是	弹性工时开始时间区间：最晚弹性开始时间是否是第二天 0=false 1=true
            public int elasticEndLastTimeTomorrow; // 是	弹性工时结束时间区间：最晚弹性结束时间是否是第二天 0=false 1=true
            public int id;
            public List<AssessmentWorkStageInfosBean> assessmentWorkStageInfos;

            /**
             * One stage of the work rank. Stages are ordered by sortDescNum.
             */
            public static class AssessmentWorkStageInfosBean {
                public String companyCode; // 否 false 公司code product-ALL
                public String workRankCode; // 否 false 工作班制code
                public String workStageCode; // 否 false 工作阶段code
                public String workStageName; // 否 false 工作阶段名称
                public String workingStartTime; // 否 false 上班时间
                public String workingEndTime; // 否 false 下班时间
                public int workingStartTimeTomorrow; // 否 false 上班时间是否第二天 1是，0否
                public int workingEndTimeTomorrow; // 否 false 下班时间是否第二天 1是，0否
                public String afterDelayEndTime; // 否 false 下班后延时
                public String earlyClockinStartTime; // 否 false 提前打卡开始时间
                public String earlyRestTime; // 否 false 提前休息时间
                public String afterRestTime; // 否 false 延时休息时间
                public int id; // 否 false
                public int afterDelayEndTimeTomorrow; // 否 false 下班后延时是否第二天 1是，0否默认
                public int afterRestTimeTomorrow; // 否 false 延时休息是否第二天 1是(跨天)，0否
                /**
                 * Unlike the other *Tomorrow flags, this one is a String, so compare it with "1"
                 * rather than with 1.
                 */
                public String earlyClockinStartTimeTomorrow; // 否 false 提前打卡开始是否第二天 1是，0否
                public String earlyDelayStartTime; // 否 false 上班前延时
                public int earlyDelayStartTimeTomorrow; // 否 false 上班前延时是否第二天 1是(跨天)，0否
                public int earlyRestTimeTomorrow; // 否 false 提前休息是否第二天 1是(跨天)，0否
                public int sortDescNum; //  否 false 阶段顺序 java 从0开始，管理后台从1开始，保持连续递增 同工作班制单内不能重复，可做来图标排序
            }
        }
    }
}
