/*
 * Serializable request body pairing a user id and a client id sign with a nested Data block of
 * order and routing fields. Every field is a String, null until set, and the getters and setters
 * are plain field access with no checks or defaults.
 */
package com.obrenex.slwebview.model;

import java.io.Serializable;

public class TicketRequestBean implements Serializable {

    public String aUserId;
    public String clientIdSign;
    /**
     * Stays null until setData is called, since nothing here builds a Data instance.
     */
    public Data data;

    public String getClientIdSign() {
        return clientIdSign;
    }

    public Data getData() {
        return data;
    }

    public String getaUserId() {
        return aUserId;
    }

    public void setClientIdSign(String clientIdSign) {
        this.clientIdSign = clientIdSign;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setaUserId(String aUserId) {
        this.aUserId = aUserId;
    }

    /**
     * Static nested, so a Data can be created without a TicketRequestBean. It must be Serializable
     * because serializing the outer bean writes this non-transient field, and a non-Serializable
     * value there would fail with NotSerializableException.
     */
    public static class Data implements Serializable {

        /**
         * Order identifiers and routing values are kept as raw text, and nothing here validates
         * them or relates orderSn, subOrderSn and orderId.
         */
        public String orderSn;
        public String code;
        public String channel;
        public String from;
        public String supportApp;
        public String webVersion;
        public String routerType;
        public String orderId;
        public String subOrderSn;
        public String businessIndex;
        public String companyId;

        public String getBusinessIndex() {
            return businessIndex;
        }

        public String getChannel() {
            return channel;
        }

        public String getCode() {
            return code;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getFrom() {
            return from;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getRouterType() {
            return routerType;
        }

        public String getSubOrderSn() {
            return subOrderSn;
        }

        public String getSupportApp() {
            return supportApp;
        }

        public String getWebVersion() {
            return webVersion;
        }

        public void setBusinessIndex(String businessIndex) {
            this.businessIndex = businessIndex;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setRouterType(String routerType) {
            this.routerType = routerType;
        }

        public void setSubOrderSn(String subOrderSn) {
            this.subOrderSn = subOrderSn;
        }

        public void setSupportApp(String supportApp) {
            this.supportApp = supportApp;
        }

        public void setWebVersion(String webVersion) {
            this.webVersion = webVersion;
        }
    }
}
