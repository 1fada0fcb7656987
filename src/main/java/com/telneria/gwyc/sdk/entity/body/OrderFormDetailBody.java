/*
 * Holds a rescue order's detail as a reply payload: the outer class adds one data slot to
 * BaseJsonData, and DetailData keeps the order's fields, mostly as plain strings, plus a list of
 * file entries. Every accessor just reads or writes its field with no parsing, defaults or checks,
 * so a missing value stays null, or 0.0 for totalFee. Each CarList entry wraps a single file URL.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class OrderFormDetailBody extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Stays null until setData runs, since nothing here fills it; callers must check it before
     * reading any detail field.
     */
    private DetailData data;

    public DetailData getData() {
        return data;
    }

    public void setData(DetailData data) {
        this.data = data;
    }

    /**
     * Both DetailData and CarList implement Serializable; whether the file list serializes as well
     * depends on the list class actually stored in it.
     */
    public static class DetailData implements Serializable {
        /**
         * Entries of the nested CarList type, one file URL each; nothing sets a default, so this
         * may be null as well as empty.
         */
        private java.util.List<CarList> carResuceFileList;
        private String caseDestLocationShow;
        private String caseLocationShow;
        /**
         * Distances, estimates and times are all strings here, so any arithmetic, comparison or
         * formatting must parse them first; no format is checked.
         */
        private String chargeDistance;
        private String createTime;
        private String driverName;
        private String driverPhone;
        private String expectMiles;
        private String expectPrice;
        private String expenseApprovalId;
        private String expenseStatus;
        private String flagComplaint;
        /**
         * Flag-like values such as this one and flagComplaint are strings, not booleans, so
         * callers compare them as text.
         */
        private String isCrane;
        private String payStatus;
        private String payTime;
        private String problemType;
        private String reporterName;
        private String rescueStatus;
        private String resuceFishTime;
        private String resuceOrderNo;
        private String resuceOrderTime;
        private String resuceType;
        /**
         * The only numeric field: as a double it reads 0.0 when never set and cannot show an
         * absent value, unlike the string fields, which stay null.
         */
        private double totalFee;
        private String vehicleNo;
        private String vehicleType;

        /**
         * Returns the stored list itself, not a copy, so additions or removals through it change
         * this object.
         */
        public java.util.List<CarList> getCarResuceFileList() {
            return carResuceFileList;
        }

        public void setCarResuceFileList(java.util.List<CarList> carResuceFileList) {
            this.carResuceFileList = carResuceFileList;
        }

        public String getCaseDestLocationShow() {
            return caseDestLocationShow;
        }

        public void setCaseDestLocationShow(String caseDestLocationShow) {
            this.caseDestLocationShow = caseDestLocationShow;
        }

        public String getCaseLocationShow() {
            return caseLocationShow;
        }

        public void setCaseLocationShow(String caseLocationShow) {
            this.caseLocationShow = caseLocationShow;
        }

        public String getChargeDistance() {
            return chargeDistance;
        }

        public void setChargeDistance(String chargeDistance) {
            this.chargeDistance = chargeDistance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getExpectMiles() {
            return expectMiles;
        }

        public void setExpectMiles(String expectMiles) {
            this.expectMiles = expectMiles;
        }

        public String getExpectPrice() {
            return expectPrice;
        }

        public void setExpectPrice(String expectPrice) {
            this.expectPrice = expectPrice;
        }

        public String getExpenseApprovalId() {
            return expenseApprovalId;
        }

        public void setExpenseApprovalId(String expenseApprovalId) {
            this.expenseApprovalId = expenseApprovalId;
        }

        public String getExpenseStatus() {
            return expenseStatus;
        }

        public void setExpenseStatus(String expenseStatus) {
            this.expenseStatus = expenseStatus;
        }

        public String getFlagComplaint() {
            return flagComplaint;
        }

        public void setFlagComplaint(String flagComplaint) {
            this.flagComplaint = flagComplaint;
        }

        public String getIsCrane() {
            return isCrane;
        }

        public void setIsCrane(String isCrane) {
            this.isCrane = isCrane;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getProblemType() {
            return problemType;
        }

        public void setProblemType(String problemType) {
            this.problemType = problemType;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getRescueStatus() {
            return rescueStatus;
        }

        public void setRescueStatus(String rescueStatus) {
            this.rescueStatus = rescueStatus;
        }

        public String getResuceFishTime() {
            return resuceFishTime;
        }

        public void setResuceFishTime(String resuceFishTime) {
            this.resuceFishTime = resuceFishTime;
        }

        public String getResuceOrderNo() {
            return resuceOrderNo;
        }

        public void setResuceOrderNo(String resuceOrderNo) {
            this.resuceOrderNo = resuceOrderNo;
        }

        public String getResuceOrderTime() {
            return resuceOrderTime;
        }

        public void setResuceOrderTime(String resuceOrderTime) {
            this.resuceOrderTime = resuceOrderTime;
        }

        public String getResuceType() {
            return resuceType;
        }

        public void setResuceType(String resuceType) {
            this.resuceType = resuceType;
        }

        /**
         * A double, so fractional fees may not be exact in binary; any rounding for display is
         * left to the caller.
         */
        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        /**
         * One file entry of carResuceFileList, holding only its URL string, stored unchecked.
         */
        public static class CarList implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
