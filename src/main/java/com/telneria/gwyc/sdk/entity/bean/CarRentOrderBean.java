/*
 * Models an order payload in which this BaseJsonData subclass holds one Order in data. The Order
 * carries a purpose id and remark, a car info id, a type string and a list of Detail entries. Each
 * Detail holds a start address with lat and lng, an end address with endLat and endLng, and a
 * start time. Every value, coordinates and time included, is kept as a String, so callers parse
 * them before doing arithmetic or comparisons. Nothing is checked or computed; each class is a
 * plain serializable holder.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class CarRentOrderBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private Order data;

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }

    /**
     * Represents one leg: address, lat and lng give the start point, and the end fields give the
     * destination. The two coordinate pairs are independent strings, so a start without an end, or
     * the reverse, can be stored.
     */
    public static class Detail implements Serializable {
        private String address;
        private String endAddress;
        private String endLat;
        private String endLng;
        private String lat;
        private String lng;
        /**
         * Kept as text; no date format is enforced here.
         */
        private String startTime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndLat() {
            return endLat;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public String getEndLng() {
            return endLng;
        }

        public void setEndLng(String endLng) {
            this.endLng = endLng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Its fields are declared in groups between the accessors; declaration order has no effect on
     * behavior.
     */
    public static class Order implements Serializable {
        private String carPurposeId;

        public String getCarPurposeId() {
            return carPurposeId;
        }

        public void setCarPurposeId(String carPurposeId) {
            this.carPurposeId = carPurposeId;
        }

        private String carPurposeRemark;

        public String getCarPurposeRemark() {
            return carPurposeRemark;
        }

        public void setCarPurposeRemark(String carPurposeRemark) {
            this.carPurposeRemark = carPurposeRemark;
        }

        private String carInfoId;
        /**
         * Null until setDetailList is called; entries keep list order and are not sorted by
         * startTime.
         */
        private List<CarRentOrderBean.Detail> detailList;
        private String type;

        public String getCarInfoId() {
            return carInfoId;
        }

        public void setCarInfoId(String carInfoId) {
            this.carInfoId = carInfoId;
        }

        public List<CarRentOrderBean.Detail> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<CarRentOrderBean.Detail> detailList) {
            this.detailList = detailList;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
