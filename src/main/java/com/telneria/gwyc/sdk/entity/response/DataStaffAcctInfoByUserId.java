package com.telneria.gwyc.sdk.entity.response;

import java.io.Serializable;

public class DataStaffAcctInfoByUserId extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String oilQuality;
        private double surplusQuota;

        public String getOilQuality() {
            return oilQuality;
        }

        public void setOilQuality(String oilQuality) {
            this.oilQuality = oilQuality;
        }

        public double getSurplusQuota() {
            return surplusQuota;
        }

        public void setSurplusQuota(double surplusQuota) {
            this.surplusQuota = surplusQuota;
        }
    }
}
