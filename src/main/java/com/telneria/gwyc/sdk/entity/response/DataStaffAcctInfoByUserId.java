/*
 * Models a reply whose data is a list of entries, each with an oilQuality string and a
 * surplusQuota double. The list is stored and returned as is, and it is null when the reply lacks
 * it.
 */
package com.telneria.gwyc.sdk.entity.response;

import java.io.Serializable;

public class DataStaffAcctInfoByUserId extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String oilQuality;
        /**
         * A double, so it reads 0.0 when unset, and fractional amounts may not be exact.
         */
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
