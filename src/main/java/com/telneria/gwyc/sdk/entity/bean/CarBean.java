package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class CarBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String applyType;
        private String carBrand;
        private String carNumber;
        private String carPic;
        private String detailList;
        private String id;
        private String limitDateEnd;
        private String limitDateStart;
        private String usedApplyDate;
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

        public String getDetailList() {
            return detailList;
        }

        public void setDetailList(String detailList) {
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

        public String getUsedApplyDate() {
            return usedApplyDate;
        }

        public void setUsedApplyDate(String usedApplyDate) {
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
