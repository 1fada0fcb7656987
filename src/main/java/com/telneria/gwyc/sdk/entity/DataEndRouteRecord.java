/*
 * Models a reply whose data is one record of five fee strings, an id string and a remark, stored
 * unchanged on top of the inherited code, message and succ.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataEndRouteRecord extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every fee is a String, so a missing fee reads null rather than 0, and any total needs each
     * value parsed first; nothing here adds them up.
     */
    public static class DataBean implements Serializable {
        private String accommodationFee;
        /**
         * Adding the strings directly concatenates them: "12.5" + "3" yields "12.53", not 15.5.
         */
        private String bridgeFee;
        private String foodFee;
        private String id;
        private String maintenanceFee;
        private String parkingFee;
        /**
         * Free text, returned exactly as stored.
         */
        private String remark;

        public String getAccommodationFee() {
            return accommodationFee;
        }

        public void setAccommodationFee(String accommodationFee) {
            this.accommodationFee = accommodationFee;
        }

        public String getBridgeFee() {
            return bridgeFee;
        }

        public void setBridgeFee(String bridgeFee) {
            this.bridgeFee = bridgeFee;
        }

        public String getFoodFee() {
            return foodFee;
        }

        public void setFoodFee(String foodFee) {
            this.foodFee = foodFee;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaintenanceFee() {
            return maintenanceFee;
        }

        public void setMaintenanceFee(String maintenanceFee) {
            this.maintenanceFee = maintenanceFee;
        }

        public String getParkingFee() {
            return parkingFee;
        }

        public void setParkingFee(String parkingFee) {
            this.parkingFee = parkingFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
