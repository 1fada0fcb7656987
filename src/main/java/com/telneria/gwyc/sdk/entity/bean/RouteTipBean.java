/*
 * Holds a route tip: the outer object extends BaseJsonData and adds one TipData payload. TipData
 * carries company, route and car identifiers plus usage counts, mileages and fees for that tip.
 * Every member is a plain field read and written through getters and setters, so nothing here
 * computes, checks or converts a value, and no call order is needed.
 */
package com.telneria.gwyc.sdk.entity.bean;

import com.telneria.gwyc.sdk.entity.BaseJsonData;

public class RouteTipBean extends BaseJsonData {

    /**
     * Stays null until setData is called, so callers of getData must handle a missing payload.
     */
    private TipData data;

    public TipData getData() {
        return data;
    }

    public void setData(TipData data) {
        this.data = data;
    }

    /**
     * The numeric fields are primitives, so a value never set reads as 0 or 0.0 rather than null,
     * and a real zero cannot be told apart from an absent one; the strings default to null.
     */
    public static class TipData {
        private String companyId;

        private String routeId;

        private String carNumber;
        /**
         * Any int is accepted; the class defines no named values for this flag.
         */
        private int showFlag;//用车报销习惯提醒显隐
        private double routeMileage;// 路程里程	km
        private int routeFrequency;// 本月已出行次数
        private int approvalFrequency;// 已被审批次数
        private double approvalMileage;// 已被审批里程数
        private double rentalAvgFee;// 租车平均使用费用
        private double rentalFee;// 当前车平均使用费用

        /**
         * Kept as a separate string beside the double fee fields; nothing here links it to
         * rentalFee or rentalAvgFee, so each is set on its own.
         */
        private String rentalFeeUnitShow;

        public String getRentalFeeUnitShow() {
            return rentalFeeUnitShow;
        }

        public void setRentalFeeUnitShow(String rentalFeeUnitShow) {
            this.rentalFeeUnitShow = rentalFeeUnitShow;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getRouteId() {
            return routeId;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public double getRouteMileage() {
            return routeMileage;
        }

        public void setRouteMileage(double routeMileage) {
            this.routeMileage = routeMileage;
        }

        public int getRouteFrequency() {
            return routeFrequency;
        }

        public void setRouteFrequency(int routeFrequency) {
            this.routeFrequency = routeFrequency;
        }

        public int getApprovalFrequency() {
            return approvalFrequency;
        }

        public void setApprovalFrequency(int approvalFrequency) {
            this.approvalFrequency = approvalFrequency;
        }

        public double getApprovalMileage() {
            return approvalMileage;
        }

        public void setApprovalMileage(double approvalMileage) {
            this.approvalMileage = approvalMileage;
        }

        public double getRentalAvgFee() {
            return rentalAvgFee;
        }

        public void setRentalAvgFee(double rentalAvgFee) {
            this.rentalAvgFee = rentalAvgFee;
        }

        public double getRentalFee() {
            return rentalFee;
        }

        public void setRentalFee(double rentalFee) {
            this.rentalFee = rentalFee;
        }
    }
}
