/*
 * Nests device records two levels deep. This BaseJsonData subclass holds one HardwareData in data,
 * which in turn holds an ArrayList of Hardware under its own data field. Each Hardware carries
 * assignment and car ids, an id, an imei with its status, a lastLocalTime, a vehicle number and an
 * ArrayList of TimeGap periods. Every value, times included, is a string, so periods must be
 * parsed before they are compared or ordered. Reaching a device takes getData().getData().get(i),
 * and either level may be null.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;
import java.util.*;

public class HardwareBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * The inner field is typed as ArrayList, so its setter accepts only an ArrayList, not any
     * List.
     */
    public static class HardwareData implements java.io.Serializable {
        private ArrayList<Hardware> data;

        public ArrayList<Hardware> getData() {
            return data;
        }

        public void setData(ArrayList<Hardware> data) {
            this.data = data;
        }

    }

    /**
     * Null until set; check both this and the inner list before indexing.
     */
    private HardwareData data;

    public HardwareData getData() {
        return data;
    }

    public void setData(HardwareData data) {
        this.data = data;
    }

    public static class Hardware implements Serializable {
        private String assignId;
        /**
         * Null until set; entries are not checked for overlap or for beginTime coming before
         * endTime.
         */
        private ArrayList<TimeGap> assignTimeEntityList;
        private String carInfoId;
        private String id;
        private String imei;
        /**
         * A status kept as a string, so this class does not limit its values.
         */
        private String imeiStatus;
        private String lastLocalTime;
        private String vehicleNo;

        public String getAssignId() {
            return assignId;
        }

        public void setAssignId(String assignId) {
            this.assignId = assignId;
        }

        public ArrayList<TimeGap> getAssignTimeEntityList() {
            return assignTimeEntityList;
        }

        public void setAssignTimeEntityList(ArrayList<TimeGap> assignTimeEntityList) {
            this.assignTimeEntityList = assignTimeEntityList;
        }

        public String getCarInfoId() {
            return carInfoId;
        }

        public void setCarInfoId(String carInfoId) {
            this.carInfoId = carInfoId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getImeiStatus() {
            return imeiStatus;
        }

        public void setImeiStatus(String imeiStatus) {
            this.imeiStatus = imeiStatus;
        }

        public String getLastLocalTime() {
            return lastLocalTime;
        }

        public void setLastLocalTime(String lastLocalTime) {
            this.lastLocalTime = lastLocalTime;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }
    }

    /**
     * Both times are strings, so a period whose endTime precedes its beginTime is stored
     * unchanged.
     */
    public static class TimeGap implements Serializable {
        private String beginTime;
        private String endTime;
        private String id;
        private String superviseCycle;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSuperviseCycle() {
            return superviseCycle;
        }

        public void setSuperviseCycle(String superviseCycle) {
            this.superviseCycle = superviseCycle;
        }
    }
}
