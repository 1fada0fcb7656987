/*
 * Response type whose data payload is a RescueOrder holding one order number string; getData()
 * then getResuceOrderNo() reaches it, and either may return null when never set.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class RescueOrderFormBean extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    public static class RescueOrder implements java.io.Serializable {
        private String resuceOrderNo;

        public String getResuceOrderNo() {
            return resuceOrderNo;
        }

        public void setResuceOrderNo(String resuceOrderNo) {
            this.resuceOrderNo = resuceOrderNo;
        }

    }

    private RescueOrder data;

    public RescueOrder getData() {
        return data;
    }

    public void setData(RescueOrder data) {
        this.data = data;
    }
}
