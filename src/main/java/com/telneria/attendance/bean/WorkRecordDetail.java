/*
 * Holds one work-record detail as a tree of plain data objects. An outer envelope carries a
 * numeric code, a message and a data payload, and the payload groups the day's work record, its
 * assessment records, work stages, sign-type configuration, work rank, approval entries and a sign
 * record. No method computes anything: each getter returns its field as stored, each setter
 * overwrites it, and each field is also public, so both routes read and write the same state.
 * Every class is a static nested type that implements Serializable, so the whole tree can be
 * written out and read back with Java serialization.
 */
package com.telneria.attendance.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each object reachable from here must be
 * Serializable at runtime, or writeObject throws NotSerializableException. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding, removing or retyping a field
 * changes that value, and older serialized copies then fail to load with InvalidClassException.
 */
public class WorkRecordDetail implements Serializable {

    /**
     * This is a primitive, so an absent value reads as 0 and cannot be told apart from a real 0.
     */
    public int code;
    public String message;
    /**
     * Stays null until assigned. Code that calls any payload getter through this field must check
     * it first, or it throws NullPointerException.
     */
    public WorkRecordDetailData data;
    /**
     * Because this class is static nested, an instance keeps no hidden reference to a
     * WorkRecordDetail. It can be built, passed and serialized on its own, and serializing it does
     * not drag the envelope along.
     */
    public static class WorkRecordDetailData implements Serializable{
        public AssessmentWorkRecordDto assessmentWorkRecordDto;
        /**
         * Both lists stay null until set. Null and an empty list are distinct states here, and
         * nothing converts one into the other, so iterate only after a null check.
         */
        public List<AssessmentRecordDtos> assessmentRecordDtos;
        public List<AssessmentWorkStageDtos> assessmentWorkStageDtos;
        /**
         * These single objects are null until set. The sign-type config class has no accessors of
         * its own, but this field is reachable through the getter and setter below.
         */
        public AssessmentSignTypeConfigDto assessmentSignTypeConfigDto;
        public AssessmentWorkRankDto assessmentWorkRankDto;
        /**
         * ApprovalInfo is declared in the enclosing WorkRecordDetail, not inside this class. It is
         * reachable here by its simple name because member types of an enclosing class are in
         * scope.
         */
        public List<ApprovalInfo> approvalInfoDTOs;
        /**
         * This field has a getter but no setter, so writes go through the public field directly.
         */
        public SignRecord signRecord;
        /**
         * This field and the two longs below have no accessors at all and are used only as public
         * fields. As primitives they read as 0 when never assigned.
         */
        public int isWhite;
        /**
         * Both times are kept as raw long values with no conversion or range check. A pair whose
         * start is greater than its end is stored as is.
         */
        public long workingStartTime;
        public long workingEndTime;

        /**
         * Returns the stored reference, so the caller sees, and may change, the same SignRecord
         * this object holds.
         */
        public SignRecord getSignRecord() {
            return signRecord;
        }

        public AssessmentWorkRecordDto getAssessmentWorkRecordDto() {
            return assessmentWorkRecordDto;
        }

        /**
         * Replaces the reference outright. Passing null clears it, since there is no check.
         */
        public void setAssessmentWorkRecordDto(
            AssessmentWorkRecordDto assessmentWorkRecordDto) {
            this.assessmentWorkRecordDto = assessmentWorkRecordDto;
        }

        public AssessmentWorkRankDto getAssessmentWorkRankDto() {
            return assessmentWorkRankDto;
        }

        public void setAssessmentWorkRankDto(
            AssessmentWorkRankDto assessmentWorkRankDto) {
            this.assessmentWorkRankDto = assessmentWorkRankDto;
        }

        /**
         * Returns the list itself rather than a copy, so adding or removing entries through the
         * result changes this object.
         */
        public List<AssessmentWorkStageDtos> getAssessmentWorkStageDtos() {
            return assessmentWorkStageDtos;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up here too.
         */
        public void setAssessmentWorkStageDtos(
            List<AssessmentWorkStageDtos> assessmentWorkStageDtos) {
            this.assessmentWorkStageDtos = assessmentWorkStageDtos;
        }

        /**
         * The returned list is the stored one, as with the stage list, so sorting or filtering it
         * in place changes this object.
         */
        public List<AssessmentRecordDtos> getAssessmentRecordDtos() {
            return assessmentRecordDtos;
        }

        public void setAssessmentRecordDtos(
            List<AssessmentRecordDtos> assessmentRecordDtos) {
            this.assessmentRecordDtos = assessmentRecordDtos;
        }

        public AssessmentSignTypeConfigDto getAssessmentSignTypeConfigDto() {
            return assessmentSignTypeConfigDto;
        }

        public void setAssessmentSignTypeConfigDto(
            AssessmentSignTypeConfigDto assessmentSignTypeConfigDto) {
            this.assessmentSignTypeConfigDto = assessmentSignTypeConfigDto;
        }

        /**
         * Despite the plural name, one instance is a single element of the assessmentRecordDtos
         * list. Its fields repeat codes that also appear on AssessmentWorkRecordDto, such as
         * company, employee, work record and rank, and nothing here keeps the two copies
         * consistent.
         */
        public static class AssessmentRecordDtos implements Serializable{
            public int autoSign;
            /**
             * This field has a getter but no setter, so it is filled only through the public
             * field.
             */
            public long workStageTime;
            public String companyCode;
            public String id;
            public String remark;
            public String employeeCode;
            public String employeeName;
            public String deptCode;
            public String deptName;
            public String assessmentRecordCode;
            public String workRecordCode;
            public String workGroupCode;
            public String workRankCode;
            public String workStageCode;
            public String signTypeCode;
            public String signRecordCode;
            public String assessmentType;
            public String assessmentStatus;
            /**
             * Stored as an int rather than a boolean, so any int value can be held, not only 0 or
             * 1.
             */
            public int isSignScope;
            /**
             * These are whole-number ints, so a fraction cannot be stored. Assigning 12.9 needs an
             * explicit cast, which truncates the value to 12.
             */
            public int anomalousMinutes;
            public String assessmentDate;
            public int delayLeaveMinutes;
            /**
             * A double keeps fractional values such as 1.5. Sums can drift, though: 0.1 plus 0.2
             * gives 0.30000000000000004, so compare with a tolerance rather than ==.
             */
            public double overtimeHours;
            /**
             * The five process id strings that start here are independent of one another. Each may
             * be null, and none is checked against the others.
             */
            public String processIdOvertime;
            public String processIdAssessmentLeave;
            public String processIdAssessmentOut;
            public String processIdAssessmentTravel;
            public String processIdApplySign;
            /**
             * isRestday here and isWhite just below are ints. An isWhite field also exists on
             * WorkRecordDetailData, and the two are separate fields that nothing keeps equal.
             */
            public int isRestday;
            public int isWhite;
            /**
             * signTime is a long while assessmentDate above is a String. The two are never
             * converted into each other here.
             */
            public long signTime;
            public String dataSource;
            public int workRankType;
            /**
             * Both of these are plain Strings, unlike the SignRecord object that
             * WorkRecordDetailData holds under a similar name. Any structure inside them has to be
             * parsed by the caller.
             */
            public String signTypeDto;
            public String signRecord;
            /**
             * This is raw text, not a list type, so splitting or parsing it is left to the reader.
             */
            public String delayData; //迟到清单
            public String earlyLeaveData; //早退清单
            public String workRankInfo;
            public String workStageInfo;

            /**
             * assessmentTime is text, while the start and end values below are longs. The two
             * longs have no getter or setter and are reached only as fields.
             */
            public String assessmentTime;
            public String workStageName;
            public long assessmentStartDate;
            public long assessmentEndDate;

            /**
             * This is a read-only accessor, because workStageTime has no matching setter.
             */
            public long getWorkStageTime() {
                return workStageTime;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEmployeeCode() {
                return employeeCode;
            }

            public void setEmployeeCode(String employeeCode) {
                this.employeeCode = employeeCode;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getDeptCode() {
                return deptCode;
            }

            public void setDeptCode(String deptCode) {
                this.deptCode = deptCode;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getAssessmentRecordCode() {
                return assessmentRecordCode;
            }

            public void setAssessmentRecordCode(String assessmentRecordCode) {
                this.assessmentRecordCode = assessmentRecordCode;
            }

            public String getWorkRecordCode() {
                return workRecordCode;
            }

            public void setWorkRecordCode(String workRecordCode) {
                this.workRecordCode = workRecordCode;
            }

            public String getWorkGroupCode() {
                return workGroupCode;
            }

            public void setWorkGroupCode(String workGroupCode) {
                this.workGroupCode = workGroupCode;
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

            public String getSignTypeCode() {
                return signTypeCode;
            }

            public void setSignTypeCode(String signTypeCode) {
                this.signTypeCode = signTypeCode;
            }

            public String getSignRecordCode() {
                return signRecordCode;
            }

            public void setSignRecordCode(String signRecordCode) {
                this.signRecordCode = signRecordCode;
            }

            public String getAssessmentType() {
                return assessmentType;
            }

            public void setAssessmentType(String assessmentType) {
                this.assessmentType = assessmentType;
            }

            public String getAssessmentStatus() {
                return assessmentStatus;
            }

            public void setAssessmentStatus(String assessmentStatus) {
                this.assessmentStatus = assessmentStatus;
            }

            public int getIsSignScope() {
                return isSignScope;
            }

            public void setIsSignScope(int isSignScope) {
                this.isSignScope = isSignScope;
            }

            public int getAnomalousMinutes() {
                return anomalousMinutes;
            }

            public void setAnomalousMinutes(int anomalousMinutes) {
                this.anomalousMinutes = anomalousMinutes;
            }

            public String getAssessmentDate() {
                return assessmentDate;
            }

            public void setAssessmentDate(String assessmentDate) {
                this.assessmentDate = assessmentDate;
            }

            public int getDelayLeaveMinutes() {
                return delayLeaveMinutes;
            }

            public void setDelayLeaveMinutes(int delayLeaveMinutes) {
                this.delayLeaveMinutes = delayLeaveMinutes;
            }

            public double getOvertimeHours() {
                return overtimeHours;
            }

            public void setOvertimeHours(double overtimeHours) {
                this.overtimeHours = overtimeHours;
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

            public int getIsRestday() {
                return isRestday;
            }

            public void setIsRestday(int isRestday) {
                this.isRestday = isRestday;
            }

            public int getIsWhite() {
                return isWhite;
            }

            public void setIsWhite(int isWhite) {
                this.isWhite = isWhite;
            }

            public long getSignTime() {
                return signTime;
            }

            public void setSignTime(long signTime) {
                this.signTime = signTime;
            }

            public String getDataSource() {
                return dataSource;
            }

            public void setDataSource(String dataSource) {
                this.dataSource = dataSource;
            }

            public int getWorkRankType() {
                return workRankType;
            }

            public void setWorkRankType(int workRankType) {
                this.workRankType = workRankType;
            }

            public String getSignTypeDto() {
                return signTypeDto;
            }

            public void setSignTypeDto(String signTypeDto) {
                this.signTypeDto = signTypeDto;
            }

            public String getSignRecord() {
                return signRecord;
            }

            public void setSignRecord(String signRecord) {
                this.signRecord = signRecord;
            }

            public String getDelayData() {
                return delayData;
            }

            public void setDelayData(String delayData) {
                this.delayData = delayData;
            }

            public String getEarlyLeaveData() {
                return earlyLeaveData;
            }

            public void setEarlyLeaveData(String earlyLeaveData) {
                this.earlyLeaveData = earlyLeaveData;
            }

            public String getWorkRankInfo() {
                return workRankInfo;
            }

            public void setWorkRankInfo(String workRankInfo) {
                this.workRankInfo = workRankInfo;
            }

            public String getWorkStageInfo() {
                return workStageInfo;
            }

            public void setWorkStageInfo(String workStageInfo) {
                this.workStageInfo = workStageInfo;
            }

            public String getAssessmentTime() {
                return assessmentTime;
            }

            public void setAssessmentTime(String assessmentTime) {
                this.assessmentTime = assessmentTime;
            }

            public String getWorkStageName() {
                return workStageName;
            }

            public void setWorkStageName(String workStageName) {
                this.workStageName = workStageName;
            }

            /**
             * The accessors for the first field of the class come last. Member order has no effect
             * on behaviour.
             */
            public int getAutoSign() {
                return autoSign;
            }

            public void setAutoSign(int autoSign) {
                this.autoSign = autoSign;
            }

        }

        /**
         * One element of the stage list. Each point in time is a String paired with an int field
         * of the same name plus Tomorrow, and the two are stored side by side. Nothing here parses
         * the strings or combines them with their companion ints, so a consumer must read both
         * fields of a pair to place a time.
         */
        public static class AssessmentWorkStageDtos implements Serializable{

            public String workStageCode;
            public String workRankCode;
            public String companyCode;
            public String workingStartTime;
            /**
             * This is the companion of workingStartTime. As an int it defaults to 0, so an unset
             * value reads the same as an explicit 0.
             */
            public int workingStartTimeTomorrow;
            public String workingEndTime;
            public int workingEndTimeTomorrow;
            /**
             * This value is only stored. Nothing in this class sorts the stage list by it, so the
             * list keeps whatever order it was filled in.
             */
            public int sortDescNum;
            public String workStageName;
            public String afterRestTime;
            public int afterRestTimeTomorrow;
            public String earlyRestTime;
            public int earlyRestTimeTomorrow;
            public String afterDelayEndTime;
            public int afterDelayEndTimeTomorrow;
            public String earlyDelayStartTime;
            public int earlyDelayStartTimeTomorrow;
            public String earlyEarliestStartTime;
            public int earlyEarliestStartTimeTomorrow;

            public String getWorkStageCode() {
                return workStageCode;
            }

            public void setWorkStageCode(String workStageCode) {
                this.workStageCode = workStageCode;
            }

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

            public String getWorkingStartTime() {
                return workingStartTime;
            }

            public void setWorkingStartTime(String workingStartTime) {
                this.workingStartTime = workingStartTime;
            }

            public int getWorkingStartTimeTomorrow() {
                return workingStartTimeTomorrow;
            }

            public void setWorkingStartTimeTomorrow(int workingStartTimeTomorrow) {
                this.workingStartTimeTomorrow = workingStartTimeTomorrow;
            }

            public String getWorkingEndTime() {
                return workingEndTime;
            }

            public void setWorkingEndTime(String workingEndTime) {
                this.workingEndTime = workingEndTime;
            }

            public int getWorkingEndTimeTomorrow() {
                return workingEndTimeTomorrow;
            }

            public void setWorkingEndTimeTomorrow(int workingEndTimeTomorrow) {
                this.workingEndTimeTomorrow = workingEndTimeTomorrow;
            }

            public int getSortDescNum() {
                return sortDescNum;
            }

            public void setSortDescNum(int sortDescNum) {
                this.sortDescNum = sortDescNum;
            }

            public String getWorkStageName() {
                return workStageName;
            }

            public void setWorkStageName(String workStageName) {
                this.workStageName = workStageName;
            }

            public String getAfterRestTime() {
                return afterRestTime;
            }

            public void setAfterRestTime(String afterRestTime) {
                this.afterRestTime = afterRestTime;
            }

            public int getAfterRestTimeTomorrow() {
                return afterRestTimeTomorrow;
            }

            public void setAfterRestTimeTomorrow(int afterRestTimeTomorrow) {
                this.afterRestTimeTomorrow = afterRestTimeTomorrow;
            }

            public String getEarlyRestTime() {
                return earlyRestTime;
            }

            public void setEarlyRestTime(String earlyRestTime) {
                this.earlyRestTime = earlyRestTime;
            }

            public int getEarlyRestTimeTomorrow() {
                return earlyRestTimeTomorrow;
            }

            public void setEarlyRestTimeTomorrow(int earlyRestTimeTomorrow) {
                this.earlyRestTimeTomorrow = earlyRestTimeTomorrow;
            }

            public String getAfterDelayEndTime() {
                return afterDelayEndTime;
            }

            public void setAfterDelayEndTime(String afterDelayEndTime) {
                this.afterDelayEndTime = afterDelayEndTime;
            }

            public int getAfterDelayEndTimeTomorrow() {
                return afterDelayEndTimeTomorrow;
            }

            public void setAfterDelayEndTimeTomorrow(int afterDelayEndTimeTomorrow) {
                this.afterDelayEndTimeTomorrow = afterDelayEndTimeTomorrow;
            }

            public String getEarlyDelayStartTime() {
                return earlyDelayStartTime;
            }

            public void setEarlyDelayStartTime(String earlyDelayStartTime) {
                this.earlyDelayStartTime = earlyDelayStartTime;
            }

            public int getEarlyDelayStartTimeTomorrow() {
                return earlyDelayStartTimeTomorrow;
            }

            public void setEarlyDelayStartTimeTomorrow(int earlyDelayStartTimeTomorrow) {
                this.earlyDelayStartTimeTomorrow = earlyDelayStartTimeTomorrow;
            }

            public String getEarlyEarliestStartTime() {
                return earlyEarliestStartTime;
            }

            public void setEarlyEarliestStartTime(String earlyEarliestStartTime) {
                this.earlyEarliestStartTime = earlyEarliestStartTime;
            }

            public int getEarlyEarliestStartTimeTomorrow() {
                return earlyEarliestStartTimeTomorrow;
            }

            public void setEarlyEarliestStartTimeTomorrow(int earlyEarliestStartTimeTomorrow) {
                this.earlyEarliestStartTimeTomorrow = earlyEarliestStartTimeTomorrow;
            }
        }

        /**
         * This class has no getters or setters. Every member is read and written as a public
         * field, unlike the accessor-style classes beside it.
         */
        public static class AssessmentSignTypeConfigDto implements Serializable{
            /**
             * locationConfigs is declared as ArrayList, which is Serializable, while wifiConfigs
             * uses the List interface. For wifiConfigs only the runtime list type decides whether
             * serialization succeeds. This field also rejects other List types at assignment.
             */
            public ArrayList<LocationConfigs> locationConfigs;
            public List<WifiConfigs> wifiConfigs;
            public String companyCode;
            public String signTypeCode;
            public String signTypeName;
            public String signTypePlan;
            public String discernMethod;

            /**
             * Each entry holds two strings, with no format check on either.
             */
            public static class WifiConfigs implements Serializable{
                public String macAddress;
                public String wifiName;
            }

            /**
             * Coordinates and range are unchecked doubles. Any value is stored as given, including
             * NaN or values outside the usual latitude and longitude bounds.
             */
            public static class LocationConfigs implements Serializable{
                public double signConfigRange;
                public String locationName;
                public String locationAddress;
                public double latitude;
                public double longitude;
            }
        }

        /**
         * Most fields here have accessors. However, the three isX fields are Strings rather than
         * booleans, so checks against them must be string comparisons using equals, because ==
         * compares references.
         */
        public static class AssessmentWorkRankDto implements Serializable{

            public double elasticHours;
            public String workRankCode;
            public String companyCode;
            public String workRankName;
            public String workRankShortName;
            public String workRankColor;
            public int stepDayMode;
            /**
             * Declared as Object, which is not itself Serializable. Serialization succeeds only if
             * the value held at runtime is null or serializable; otherwise it throws
             * NotSerializableException.
             */
            public Object humanizedCode;
            /**
             * Uses the same pairing as the stage class: each elastic time String has its own int
             * companion, set and read independently through separate accessors.
             */
            public String elasticStartFirstTime;
            public int elasticStartFirstTimeTomorrow;
            public String elasticStartLastTime;
            public int elasticStartLastTimeTomorrow;
            public String elasticEndLastTime;
            public int elasticEndLastTimeTomorrow;
            public String isElasticWork;
            public String isPersonAttendance;
            public String isHoursWork;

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

            public String getWorkRankColor() {
                return workRankColor;
            }

            public void setWorkRankColor(String workRankColor) {
                this.workRankColor = workRankColor;
            }

            public String getIsHoursWork() {
                return isHoursWork;
            }

            public void setIsHoursWork(String isHoursWork) {
                this.isHoursWork = isHoursWork;
            }

            public int getStepDayMode() {
                return stepDayMode;
            }

            public void setStepDayMode(int stepDayMode) {
                this.stepDayMode = stepDayMode;
            }

            public String getIsElasticWork() {
                return isElasticWork;
            }

            public void setIsElasticWork(String isElasticWork) {
                this.isElasticWork = isElasticWork;
            }

            public String getIsPersonAttendance() {
                return isPersonAttendance;
            }

            public void setIsPersonAttendance(String isPersonAttendance) {
                this.isPersonAttendance = isPersonAttendance;
            }

            public Object getHumanizedCode() {
                return humanizedCode;
            }

            public void setHumanizedCode(Object humanizedCode) {
                this.humanizedCode = humanizedCode;
            }

            public String getElasticStartFirstTime() {
                return elasticStartFirstTime;
            }

            public void setElasticStartFirstTime(String elasticStartFirstTime) {
                this.elasticStartFirstTime = elasticStartFirstTime;
            }

            public int getElasticStartFirstTimeTomorrow() {
                return elasticStartFirstTimeTomorrow;
            }

            public void setElasticStartFirstTimeTomorrow(int elasticStartFirstTimeTomorrow) {
                this.elasticStartFirstTimeTomorrow = elasticStartFirstTimeTomorrow;
            }

            public String getElasticStartLastTime() {
                return elasticStartLastTime;
            }

            public void setElasticStartLastTime(String elasticStartLastTime) {
                this.elasticStartLastTime = elasticStartLastTime;
            }

            public int getElasticStartLastTimeTomorrow() {
                return elasticStartLastTimeTomorrow;
            }

            public void setElasticStartLastTimeTomorrow(int elasticStartLastTimeTomorrow) {
                this.elasticStartLastTimeTomorrow = elasticStartLastTimeTomorrow;
            }

            public String getElasticEndLastTime() {
                return elasticEndLastTime;
            }

            public void setElasticEndLastTime(String elasticEndLastTime) {
                this.elasticEndLastTime = elasticEndLastTime;
            }

            public int getElasticEndLastTimeTomorrow() {
                return elasticEndLastTimeTomorrow;
            }

            public void setElasticEndLastTimeTomorrow(int elasticEndLastTimeTomorrow) {
                this.elasticEndLastTimeTomorrow = elasticEndLastTimeTomorrow;
            }

            public double getElasticHours() {
                return elasticHours;
            }

            public void setElasticHours(double elasticHours) {
                this.elasticHours = elasticHours;
            }
        }

        /**
         * This class describes the work record itself. Its codes overlap those on each
         * AssessmentRecordDtos entry, and the values are neither copied nor synced between them.
         */
        public static class AssessmentWorkRecordDto implements Serializable{

            public String companyCode;
            public String employeeCode;
            public String employeeName;
            /**
             * Kept as a long with no unit conversion here. Compare it with other long times only
             * when their units are known to match.
             */
            public long workDate;
            public String workGroupCode;
            public String workRankCode;
            public String workRankShortName;
            /**
             * A double, so fractional values such as 7.5 are kept exactly as received.
             */
            public double workRankManHour;
            public String workRankColor;
            public String workRecordCode;
            /**
             * The same name also appears on AssessmentRecordDtos. The two ints are separate fields
             * and can differ.
             */
            public int workRankType;

            public String getWorkRecordCode() {
                return workRecordCode;
            }

            public void setWorkRecordCode(String workRecordCode) {
                this.workRecordCode = workRecordCode;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public String getEmployeeCode() {
                return employeeCode;
            }

            public void setEmployeeCode(String employeeCode) {
                this.employeeCode = employeeCode;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getWorkGroupCode() {
                return workGroupCode;
            }

            public void setWorkGroupCode(String workGroupCode) {
                this.workGroupCode = workGroupCode;
            }

            public String getWorkRankCode() {
                return workRankCode;
            }

            public void setWorkRankCode(String workRankCode) {
                this.workRankCode = workRankCode;
            }

            public String getWorkRankShortName() {
                return workRankShortName;
            }

            public void setWorkRankShortName(String workRankShortName) {
                this.workRankShortName = workRankShortName;
            }

            public double getWorkRankManHour() {
                return workRankManHour;
            }

            public void setWorkRankManHour(double workRankManHour) {
                this.workRankManHour = workRankManHour;
            }

            public String getWorkRankColor() {
                return workRankColor;
            }

            public void setWorkRankColor(String workRankColor) {
                this.workRankColor = workRankColor;
            }

            public int getWorkRankType() {
                return workRankType;
            }

            public void setWorkRankType(int workRankType) {
                this.workRankType = workRankType;
            }

            public long getWorkDate() {
                return workDate;
            }

            public void setWorkDate(long workDate) {
                this.workDate = workDate;
            }
        }

        /**
         * Holds three Strings with no accessors. The earliest and latest values are never compared
         * or ordered here, so nothing stops earliest from sorting after latest.
         */
        public static class SignRecord implements Serializable{
            public String signTimeYmd;
            public String earliestSignTime;
            public String latestSignTime;
        }
    }

    /**
     * This class sits directly in WorkRecordDetail, beside the envelope fields rather than in the
     * payload class. Even so, only WorkRecordDetailData holds a list of it.
     */
    public static class ApprovalInfo implements Serializable{
        public String businessTypeName;
        /**
         * quantity and unit are separate fields, so a value such as 2.5 means nothing unless unit
         * is read alongside it. A float keeps only about seven significant digits.
         */
        public float quantity;
        public int unit;
        /**
         * These are plain longs, with no check that startTime is at most endTime.
         */
        public long startTime;
        public long endTime;
    }
}
