/*
 * Models a reply whose data is a list of DataBean entries on top of the inherited code, message
 * and succ. Each entry holds only a partnerName string, stored and returned unchanged.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class DataOilTypeList extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String partnerName;

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }
    }
}
