/*
 * Carries a list of month lease records. CarMonthLeaseBean extends BaseJsonData with a private
 * data list reached through getData and setData. Each LeaseData entry holds day counts, mileage
 * and money figures for one car behind plain getters and setters. No method checks or converts a
 * value, so whatever is stored is returned unchanged.
 */
package com.telneria.gwyc.sdk.module.search.model.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

import java.util.List;

public class CarMonthLeaseBean extends BaseJsonData {
    /**
     * Null until setData is called or the field is filled; getData returns this same list
     * reference, so changes a caller makes to the returned list show up here.
     */
    private List<LeaseData> data;

    public List<LeaseData> getData() {
        return data;
    }

    public void setData(List<LeaseData> data) {
        this.data = data;
    }

    /**
     * Every figure, including day counts, mileage and prices, is kept as a String, so a caller
     * must parse it before doing arithmetic and must handle null or non-numeric text itself.
     */
    public static class LeaseData {
        private String approvalDeniedDays;     // 审批拒绝天数
        private String approvedDays;            // 审批通过天数
        private String approvedMileage;         // 审批通过里程
        private String approvingDays;           // 审批中天数
        private String carNumber;               // 车牌号
        private String fixedExpense;            // 固定费用
        private String id;                      // id
        private String mileageExpense;          // 里程费用
        private String mileagePrice;            // 里程费
        /**
         * Read back unchanged by getMileageStatus; no accessor limits it to a fixed set of values.
         */
        private String mileageStatus;           // 里程状态
        private String rentPrice;               // 月租金
        private String rentType;                // 类型
        /**
         * Stored as given rather than computed from fixedExpense and mileageExpense, so nothing
         * here keeps the three figures in step.
         */
        private String totalExpense;            // 合计费用

        public String getApprovalDeniedDays() {
            return approvalDeniedDays;
        }

        public void setApprovalDeniedDays(String approvalDeniedDays) {
            this.approvalDeniedDays = approvalDeniedDays;
        }

        public String getApprovedDays() {
            return approvedDays;
        }

        public void setApprovedDays(String approvedDays) {
            this.approvedDays = approvedDays;
        }

        public String getApprovedMileage() {
            return approvedMileage;
        }

        public void setApprovedMileage(String approvedMileage) {
            this.approvedMileage = approvedMileage;
        }

        public String getApprovingDays() {
            return approvingDays;
        }

        public void setApprovingDays(String approvingDays) {
            this.approvingDays = approvingDays;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public String getFixedExpense() {
            return fixedExpense;
        }

        public void setFixedExpense(String fixedExpense) {
            this.fixedExpense = fixedExpense;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMileageExpense() {
            return mileageExpense;
        }

        public void setMileageExpense(String mileageExpense) {
            this.mileageExpense = mileageExpense;
        }

        public String getMileagePrice() {
            return mileagePrice;
        }

        public void setMileagePrice(String mileagePrice) {
            this.mileagePrice = mileagePrice;
        }

        public String getMileageStatus() {
            return mileageStatus;
        }

        public void setMileageStatus(String mileageStatus) {
            this.mileageStatus = mileageStatus;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public String getTotalExpense() {
            return totalExpense;
        }

        public void setTotalExpense(String totalExpense) {
            this.totalExpense = totalExpense;
        }
    }

}
