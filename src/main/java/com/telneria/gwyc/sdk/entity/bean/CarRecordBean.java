/*
 * Holds car usage records nested two levels deep. CarRecordBean wraps one CarRecord, and CarRecord
 * wraps the list of RecordBean entries, so reaching a record takes getData().getData().get(i).
 * Unlike CanUseCarBean, every setter here returns its own object, which lets calls be chained on
 * one instance. The class extends BaseJsonData with no type argument. Most fields are Strings,
 * several paired with a Desc field for their text form; times, useTimes and useDays are ints.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

/**
 * @Describe 公车/自驾申请-车辆使用记录
 */
public class CarRecordBean extends BaseJsonData {
    /**
     * Null until setData is called, so getData().getData() throws a NullPointerException when no
     * CarRecord was stored.
     */
    private CarRecord data;

    public CarRecord getData() {
        return data;
    }

    /**
     * Returns this so a caller can write new CarRecordBean().setData(record) in one expression;
     * the record is stored by reference, not copied.
     */
    public CarRecordBean setData(CarRecord data) {
        this.data = data;
        return this;
    }

    /**
     * Middle layer whose only content is the record list; its own data field is a second, separate
     * null to check.
     */
    public static class CarRecord {
        private List<RecordBean> data;

        public List<RecordBean> getData() {
            return data;
        }

        /**
         * Also returns this; an empty list and null both mean no records, but only the empty list
         * can be iterated without a null check.
         */
        public CarRecord setData(List<RecordBean> data) {
            this.data = data;
            return this;
        }

        /**
         * One usage record. Each setter stores its value and returns the same RecordBean, so new
         * RecordBean().setId("1").setCarPlate("A").setTimes(2) yields one object with those three
         * fields set, while the rest stay null, or 0 for the int fields.
         */
        public static class RecordBean {
            private String id;
            private String userId;
            private String employeeId;
            private String companyId;
            private String companyName;
            private String employeeName;
            /**
             * Ids such as approvalInfoId and processInstanceId are opaque strings; nothing here
             * looks them up.
             */
            private String approvalInfoId;
            private String processInstanceId;
            private String opinion;
            /**
             * applyStatus and applyStatusDesc are set independently; nothing derives the
             * description from the code, so the two can disagree if only one is updated.
             */
            private String applyStatus;
            private String applyStatusDesc;
            private String applyUpdateTime;
            private String templateId;
            private String type;
            private String typeDesc;
            /**
             * A primitive int, so an absent value reads as 0 and cannot be told apart from an
             * explicit zero; timesDesc beside it is a separate String.
             */
            private int times;
            private String timesDesc;
            /**
             * Both counts are ints defaulting to 0; useDays is whatever was stored and is not
             * computed from startTime and endTime.
             */
            private int useTimes;
            private int useDays;
            /**
             * Times are raw strings with no ordering enforced, so endTime may be set before
             * startTime without error.
             */
            private String startTime;
            private String endTime;
            private String carInfoId;
            private String carPlate;
            private String carUseType;
            private String carUseTypeDesc;
            /**
             * Fee values and fee counts are kept as text; nothing here checks that they are
             * numeric.
             */
            private String fee;
            private String feeDesc;
            private String feeTimes;
            private String feeTimesDesc;
            /**
             * carPurpose, carPurposeId and carPurposeRemark are independent Strings; setting one
             * leaves the other two unchanged.
             */
            private String carPurpose;
            private String carPurposeId;
            private String carPurposeRemark;
            private String recentRouteAddress;
            private String createTime;
            private String updateTime;

            /**
             * The expense fields follow the same code-and-description pattern and have no link to
             * fee and feeDesc above.
             */
            private String expenseStatus;
            private String expenseStatusDesc;

            /**
             * An amount stored as a String, so summing records needs each value converted first.
             */
            private String expenseRealAmount;

            public String getId() {
                return id;
            }

            /**
             * Returning this is what allows the chaining; a null id is stored as given.
             */
            public RecordBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getUserId() {
                return userId;
            }

            public RecordBean setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public String getEmployeeId() {
                return employeeId;
            }

            public RecordBean setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
                return this;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public RecordBean setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
                return this;
            }

            public String getCompanyId() {
                return companyId;
            }

            public RecordBean setCompanyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public String getCompanyName() {
                return companyName;
            }

            public RecordBean setCompanyName(String companyName) {
                this.companyName = companyName;
                return this;
            }

            public String getApprovalInfoId() {
                return approvalInfoId;
            }

            public RecordBean setApprovalInfoId(String approvalInfoId) {
                this.approvalInfoId = approvalInfoId;
                return this;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public RecordBean setProcessInstanceId(String processInstanceId) {
                this.processInstanceId = processInstanceId;
                return this;
            }

            public String getOpinion() {
                return opinion;
            }

            public RecordBean setOpinion(String opinion) {
                this.opinion = opinion;
                return this;
            }

            public String getTemplateId() {
                return templateId;
            }

            public RecordBean setTemplateId(String templateId) {
                this.templateId = templateId;
                return this;
            }

            public String getApplyStatus() {
                return applyStatus;
            }

            public RecordBean setApplyStatus(String applyStatus) {
                this.applyStatus = applyStatus;
                return this;
            }

            public String getApplyStatusDesc() {
                return applyStatusDesc;
            }

            public RecordBean setApplyStatusDesc(String applyStatusDesc) {
                this.applyStatusDesc = applyStatusDesc;
                return this;
            }

            public String getApplyUpdateTime() {
                return applyUpdateTime;
            }

            public RecordBean setApplyUpdateTime(String applyUpdateTime) {
                this.applyUpdateTime = applyUpdateTime;
                return this;
            }

            public String getType() {
                return type;
            }

            public RecordBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getTypeDesc() {
                return typeDesc;
            }

            public RecordBean setTypeDesc(String typeDesc) {
                this.typeDesc = typeDesc;
                return this;
            }

            /**
             * Returns 0 when never set, because the field is a primitive int.
             */
            public int getTimes() {
                return times;
            }

            /**
             * Accepts any int, negative values included; timesDesc is not updated to match.
             */
            public RecordBean setTimes(int times) {
                this.times = times;
                return this;
            }

            public String getTimesDesc() {
                return timesDesc;
            }

            public RecordBean setTimesDesc(String timesDesc) {
                this.timesDesc = timesDesc;
                return this;
            }

            public int getUseTimes() {
                return useTimes;
            }

            public RecordBean setUseTimes(int useTimes) {
                this.useTimes = useTimes;
                return this;
            }

            public int getUseDays() {
                return useDays;
            }

            public RecordBean setUseDays(int useDays) {
                this.useDays = useDays;
                return this;
            }

            public String getStartTime() {
                return startTime;
            }

            public RecordBean setStartTime(String startTime) {
                this.startTime = startTime;
                return this;
            }

            public String getEndTime() {
                return endTime;
            }

            public RecordBean setEndTime(String endTime) {
                this.endTime = endTime;
                return this;
            }

            public String getCarInfoId() {
                return carInfoId;
            }

            public RecordBean setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
                return this;
            }

            public String getCarPlate() {
                return carPlate;
            }

            public RecordBean setCarPlate(String carPlate) {
                this.carPlate = carPlate;
                return this;
            }

            public String getCarUseType() {
                return carUseType;
            }

            public RecordBean setCarUseType(String carUseType) {
                this.carUseType = carUseType;
                return this;
            }

            public String getCarUseTypeDesc() {
                return carUseTypeDesc;
            }

            public RecordBean setCarUseTypeDesc(String carUseTypeDesc) {
                this.carUseTypeDesc = carUseTypeDesc;
                return this;
            }

            public String getFee() {
                return fee;
            }

            public RecordBean setFee(String fee) {
                this.fee = fee;
                return this;
            }

            public String getFeeDesc() {
                return feeDesc;
            }

            public RecordBean setFeeDesc(String feeDesc) {
                this.feeDesc = feeDesc;
                return this;
            }

            public String getFeeTimes() {
                return feeTimes;
            }

            public RecordBean setFeeTimes(String feeTimes) {
                this.feeTimes = feeTimes;
                return this;
            }

            public String getFeeTimesDesc() {
                return feeTimesDesc;
            }

            public RecordBean setFeeTimesDesc(String feeTimesDesc) {
                this.feeTimesDesc = feeTimesDesc;
                return this;
            }

            public String getCarPurpose() {
                return carPurpose;
            }

            public RecordBean setCarPurpose(String carPurpose) {
                this.carPurpose = carPurpose;
                return this;
            }

            public String getCarPurposeId() {
                return carPurposeId;
            }

            public RecordBean setCarPurposeId(String carPurposeId) {
                this.carPurposeId = carPurposeId;
                return this;
            }

            public String getCarPurposeRemark() {
                return carPurposeRemark;
            }

            public RecordBean setCarPurposeRemark(String carPurposeRemark) {
                this.carPurposeRemark = carPurposeRemark;
                return this;
            }

            public String getRecentRouteAddress() {
                return recentRouteAddress;
            }

            public RecordBean setRecentRouteAddress(String recentRouteAddress) {
                this.recentRouteAddress = recentRouteAddress;
                return this;
            }

            public String getCreateTime() {
                return createTime;
            }

            public RecordBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public RecordBean setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
                return this;
            }

            public String getExpenseStatus() {
                return expenseStatus;
            }

            public RecordBean setExpenseStatus(String expenseStatus) {
                this.expenseStatus = expenseStatus;
                return this;
            }

            public String getExpenseStatusDesc() {
                return expenseStatusDesc;
            }

            public RecordBean setExpenseStatusDesc(String expenseStatusDesc) {
                this.expenseStatusDesc = expenseStatusDesc;
                return this;
            }

            /**
             * Returns the stored text or null, with no rounding or formatting applied.
             */
            public String getExpenseRealAmount() {
                return expenseRealAmount;
            }

            public RecordBean setExpenseRealAmount(String expenseRealAmount) {
                this.expenseRealAmount = expenseRealAmount;
                return this;
            }
        }
    }
}
