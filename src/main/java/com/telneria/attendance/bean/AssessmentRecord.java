/*
 * Models the reply for one day's attendance record. data gives the shift codes and names, a
 * whitelist flag and the shift type, and the shift's stage times as strings. It also holds the
 * approval entries linked to the day and one SignRecordInfosBean per punch, each with its sign
 * time, place, expected window and linked process ids. Most fields are private behind getters and
 * setters, while a few are public with no accessor.
 */
package com.telneria.attendance.bean;

import java.util.List;

public class AssessmentRecord {
    /**
     * code : 200
     * message : 执行成功
     */

    public int code;
    public String message;
    public AssessmentRecordData data;

    /**
     * Data for one day, keyed by company and shift codes; each sign record also carries its own
     * workRankCode and workStageCode alongside this one.
     */
    public static class AssessmentRecordData {
        /**
         * companyCode : xxx
         * workRankCode : A1001
         * workRankName : 测试班制
         * workRankShortName : A班
         * isWhite : 0
         * workStageTimeInfos : ["09.00","09.00"]
         */

        private String companyCode;
        private String workRankCode;
        private String workRankName;
        private String workRankShortName;
        /**
         * 0 in the sample; each sign record also has its own isWhite, which is set separately from
         * this one.
         */
        private int isWhite;
        /**
         * Public with no getter or setter, unlike its neighbours, so it is read and written
         * directly.
         */
        public int workRankType;        //0正常班制 1时段班制 5线下线上班制
        /**
         * Its accessors are named approvalRecordDtos rather than approvalRecordList, so code using
         * the getters and code using the field name reach the same list under two names.
         */
        private List<ApprovalRecordDtosBean> approvalRecordList;
        private List<SignRecordInfosBean> signRecordInfos;
        /**
         * Plain strings such as 09.00 in the sample, not parsed times.
         */
        private List<String> workStageTimeInfos;

        public String getWorkRankCode() {
            return workRankCode;
        }

        public void setWorkRankCode(String workRankCode) {
            this.workRankCode = workRankCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getWorkRankName() {
            return workRankName;
        }

        public void setWorkRankName(String workRankName) {
            this.workRankName = workRankName;
        }

        public String getWorkRankShortName() {
            return workRankShortName;
        }

        public void setWorkRankShortName(String workRankShortName) {
            this.workRankShortName = workRankShortName;
        }

        public int getIsWhite() {
            return isWhite;
        }

        public void setIsWhite(int isWhite) {
            this.isWhite = isWhite;
        }

        /**
         * Returns the approvalRecordList field despite the method's name; the result is null until
         * the list is set.
         */
        public List<ApprovalRecordDtosBean> getApprovalRecordDtos() {
            return approvalRecordList;
        }

        /**
         * Stores the argument reference as is, without copying, so later changes to the caller's
         * list show up here.
         */
        public void setApprovalRecordDtos(List<ApprovalRecordDtosBean> approvalRecordDtos) {
            this.approvalRecordList = approvalRecordDtos;
        }

        public List<SignRecordInfosBean> getSignRecordInfos() {
            return signRecordInfos;
        }

        public void setSignRecordInfos(List<SignRecordInfosBean> signRecordInfos) {
            this.signRecordInfos = signRecordInfos;
        }

        public List<String> getWorkStageTimeInfos() {
            return workStageTimeInfos;
        }

        public void setWorkStageTimeInfos(List<String> workStageTimeInfos) {
            this.workStageTimeInfos = workStageTimeInfos;
        }

        /**
         * One punch. The first group holds the actual sign time, address and photo, and the second
         * the expected window and assessment results. The process ids tie the punch to overtime,
         * leave, outing, travel or make-up requests.
         */
        public static class SignRecordInfosBean {
            /** 以下相关打卡记录字段 **/
            private long signTime; // 打卡时间，考勤用
            private String signAddress; // 打卡地址，详细地址
            private String photoUrl; // 打卡人脸照片链接
            /**
             * Public, and also exposed by getWorkStageTime, which has no setter, so writes go to
             * the field directly.
             */
            public String workStageTime; // 班制阶段打卡时间，HH:mm
            private String workStageCode;
            private String workRankCode;

            /** 以下相关考勤表字段 **/
            private String assessmentRecordCode; // 考勤后台保存的id，客户端不用处理
            /**
             * Public with no accessors, like the two window fields below, so all three are read as
             * fields.
             */
            public String assessmentDate; // 考核日期，yyyy-MM-dd
            /**
             * Primitive longs, so an unset window reads as 0 at both ends.
             */
            public long assessmentStartDate; // 预期打卡开始日期
            public long assessmentEndDate;  // 预期打卡截止日期
            /******暂时客户端用不到的字段******/
            private String assessmentType; // 打卡类型 0上班 1下班 2
            /**
             * Status codes are held as a String, so compare against the string form, such as "2",
             * not an int.
             */
            private String assessmentStatus; // 打卡状态 0未打卡 1正常 2迟到（考核范围内） 3早退（考核范围内） 4外勤 5漏打4上班卡 6漏打下班卡 7漏打4上下班卡 8打卡区+位置均不符合3.0不展示记录 9调休缺天 10加班缺天 11补卡中 12当前不在考核范围内
            /**
             * Stored as an int 0 or 1, while the status codes above are strings.
             */
            private int isSignScope; // 打卡区，0不在，1在
            private int isWhite; // 是否白名单，0不是，1是
            /******暂时客户端用不到的字段******/

            //线上考勤ids 目前仅所具备
            private String processIdOvertime; // 对应流程中加班时间段（开始时间daka_time和结束时间daka_time2取流程单中daka字段）
            /**
             * Each process id is a separate nullable string, so a record may carry none, one or
             * several.
             */
            private String processIdAssessmentLeave; // 对应流程中请假时间段（开始时间daka_time和结束时间daka_time2取流程单中daka字段）
            private String processIdAssessmentOut; // 对应流程中日常外出/因公外出时间段（开始时间daka_time和结束时间daka_time2取流程单中daka字段）
            private String processIdAssessmentTravel; // 对应流程中出差时间段（开始时间daka_time和结束时间daka_time2取流程单中daka字段）
            private String processIdApplySign; // 对应流程中申请补卡中（开始时间daka_time和结束时间daka_time2取流程单中daka字段）

            /**
             * The only getter for a public field in this class; it has no matching setter.
             */
            public String getWorkStageTime() {
                return workStageTime;
            }

            public String getAssessmentRecordCode() {
                return assessmentRecordCode;
            }

            public void setAssessmentRecordCode(String assessmentRecordCode) {
                this.assessmentRecordCode = assessmentRecordCode;
            }

            public String getWorkRankCode() {
                return workRankCode;
            }

            public void setWorkRankCode(String workRankCode) {
                this.workRankCode = workRankCode;
            }

            public String getWorkStageCode() {
                return workStageCode;
            }

            public void setWorkStageCode(String workStageCode) {
                this.workStageCode = workStageCode;
            }

            public String getAssessmentType() {
                return assessmentType;
            }

            public void setAssessmentType(String assessmentType) {
                this.assessmentType = assessmentType;
            }

            /**
             * Returns the raw String code; no mapping to a label happens here.
             */
            public String getAssessmentStatus() {
                return assessmentStatus;
            }

            public void setAssessmentStatus(String assessmentStatus) {
                this.assessmentStatus = assessmentStatus;
            }

            /**
             * Returns the flag as stored; nothing here keeps it within 0 and 1.
             */
            public int getIsSignScope() {
                return isSignScope;
            }

            public void setIsSignScope(int isSignScope) {
                this.isSignScope = isSignScope;
            }

            public int getIsWhite() {
                return isWhite;
            }

            public void setIsWhite(int isWhite) {
                this.isWhite = isWhite;
            }

            public String getProcessIdOvertime() {
                return processIdOvertime;
            }

            public void setProcessIdOvertime(String processIdOvertime) {
                this.processIdOvertime = processIdOvertime;
            }

            public String getProcessIdAssessmentLeave() {
                return processIdAssessmentLeave;
            }

            public void setProcessIdAssessmentLeave(String processIdAssessmentLeave) {
                this.processIdAssessmentLeave = processIdAssessmentLeave;
            }

            public String getProcessIdAssessmentOut() {
                return processIdAssessmentOut;
            }

            public void setProcessIdAssessmentOut(String processIdAssessmentOut) {
                this.processIdAssessmentOut = processIdAssessmentOut;
            }

            public String getProcessIdAssessmentTravel() {
                return processIdAssessmentTravel;
            }

            public void setProcessIdAssessmentTravel(String processIdAssessmentTravel) {
                this.processIdAssessmentTravel = processIdAssessmentTravel;
            }

            public String getProcessIdApplySign() {
                return processIdApplySign;
            }

            public void setProcessIdApplySign(String processIdApplySign) {
                this.processIdApplySign = processIdApplySign;
            }

            /**
             * Returns the stored value unconverted and leaves formatting to callers.
             */
            public long getSignTime() {
                return signTime;
            }

            public void setSignTime(long signTime) {
                this.signTime = signTime;
            }

            public String getSignAddress() {
                return signAddress;
            }

            public void setSignAddress(String signAddress) {
                this.signAddress = signAddress;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }
        }

        /**
         * One approval entry linked to the day, such as an overtime request. It holds business
         * type and subtype codes and names, the applicant and department, start and end times as
         * text, a quantity with a unit, a status, and audit times.
         */
        public static class ApprovalRecordDtosBean {
            /**
             * code : xxx
             * businessTypeCode : 022
             * businessTypeSubCode : 01
             * deptCode : K110707
             * deptName : 质量管理中心
             * companyCode : JM
             * employeeCode : 202104200021
             * startTime : 2021-05-29 10:00:00
             * endTime : 2021-05-29 14:00:00
             * quantity : 4
             * unit : 2
             * keyword : 测试申请加班
             * businessTypeName : 加班
             * businessTypeSubName : 福利加班无调休
             * deptName : 质量管理中心
             * applicationTime : 1621997255555
             * processingStatus : 11
             * remark : 测试申请加班
             * createBy : 1059210009788182528
             * updateBy : null
             * createTime : 1621997261880
             * updateTime : 1621997261880
             * processId : bpm_platform:1:3874627e-c426-11eb-8d9b-0242ac120003
             * id : 0
             * enable : 0
             * businessId : 39273
             */

            public String code;
            public String businessTypeCode;
            public String businessTypeSubCode;
            public String deptCode;
            public String deptName;
            public String companyCode;
            public String employeeCode;
            public String employeeName;
            public String startTime;
            public String endTime;
            /**
             * A double, so fractional amounts fit; the sample pairs quantity 4 and unit 2 with a
             * four-hour span from 10:00 to 14:00.
             */
            public double quantity;
            public int unit;
            public String keyword;
            public String approver;
            public String applicant;
            public String approvalInfoRecordCode;
            public String businessTypeName;
            public String businessTypeSubName;
            /**
             * applicationTime, createTime and updateTime are numbers, while startTime and endTime
             * are date-time text.
             */
            public long applicationTime;
            /**
             * A String status code, "11" in the sample, unlike the int fields enable and id.
             */
            public String processingStatus;
            public String remark;
            public String createBy;
            public String updateBy;
            public long createTime;
            public long updateTime;
            public String processId;
            public int id;
            public int enable;
            /**
             * A text id, while id above is an int; the two are separate fields.
             */
            public String businessId;
        }
    }
}
