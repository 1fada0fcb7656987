/*
 * Response type whose data is a list of cars. Each car has an id, brand, number, picture and apply
 * type, a double rentPrice, a limit date range as start and end strings, and a list of used apply
 * dates as strings. It also has an int vehicleConfigStatus and a list of Detail entries whose type
 * belongs to the ListRouteCarWithApplyDateByEmpV2 response. No method here checks one field
 * against another, such as whether a used date falls inside the limit range.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class CarBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A double, so a price such as 0.1 is held in binary and may not be exact; it reads 0.0
         * until set.
         */
        private double rentPrice;

        public double getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(double rentPrice) {
            this.rentPrice = rentPrice;
        }

        private String applyType;
        private String carBrand;
        private String carNumber;
        private String carPic;
        /**
         * Reuses the Detail type of ListRouteCarWithApplyDateByEmpV2.Car, so a change to that
         * class changes this list too.
         */
        private java.util.List<com.telneria.gwyc.sdk.entity.response.ListRouteCarWithApplyDateByEmpV2.Car.Detail> detailList;
        private String id;
        /**
         * Start and end are separate strings, so comparing dates needs parsing by the caller.
         * Plain text order matches date order only for fixed-width formats such as yyyy-MM-dd.
         */
        private String limitDateEnd;
        private String limitDateStart;
        /**
         * Each entry is one date string; duplicates and order are kept as given.
         */
        private java.util.List<String> usedApplyDate;
        /**
         * Reads 0 until set; this class gives no meaning to its values.
         */
        private int vehicleConfigStatus;

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarPic() {
            return carPic;
        }

        public void setCarPic(String carPic) {
            this.carPic = carPic;
        }

        public java.util.List<com.telneria.gwyc.sdk.entity.response.ListRouteCarWithApplyDateByEmpV2.Car.Detail> getDetailList() {
            return detailList;
        }

        public void setDetailList(java.util.List<com.telneria.gwyc.sdk.entity.response.ListRouteCarWithApplyDateByEmpV2.Car.Detail> detailList) {
            this.detailList = detailList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLimitDateEnd() {
            return limitDateEnd;
        }

        public void setLimitDateEnd(String limitDateEnd) {
            this.limitDateEnd = limitDateEnd;
        }

        public String getLimitDateStart() {
            return limitDateStart;
        }

        public void setLimitDateStart(String limitDateStart) {
            this.limitDateStart = limitDateStart;
        }

        public java.util.List<String> getUsedApplyDate() {
            return usedApplyDate;
        }

        public void setUsedApplyDate(java.util.List<String> usedApplyDate) {
            this.usedApplyDate = usedApplyDate;
        }

        public int getVehicleConfigStatus() {
            return vehicleConfigStatus;
        }

        public void setVehicleConfigStatus(int vehicleConfigStatus) {
            this.vehicleConfigStatus = vehicleConfigStatus;
        }
    }
}
