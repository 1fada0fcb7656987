/*
 * Wraps a payment's amount and order number in a nested PayData under one data field. Both levels
 * use plain setters, so a caller builds a PayData, fills it, then passes it to setData.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class RescueOrderFormPayBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private PayData data;

    public PayData getData() {
        return data;
    }

    public void setData(PayData data) {
        this.data = data;
    }

    public static class PayData implements Serializable {
        /**
         * Text, not a number, passed on as written with no numeric check.
         */
        private String amount;
        private String orderNo;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
