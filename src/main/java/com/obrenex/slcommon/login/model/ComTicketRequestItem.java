/*
 * Serializable request body for creating a ticket. It holds a user id, a client sign and a nested
 * Data object of string fields, all public and each mirrored by a getter and setter.
 * CommonRequestUtils.getTicket fills it and Gson turns it into the JSON body. Because no naming
 * annotations are present, Gson uses the Java field names as the JSON keys, so renaming a field
 * changes the wire format.
 */
package com.obrenex.slcommon.login.model;

import java.io.Serializable;

public class ComTicketRequestItem implements Serializable {

    /**
     * getTicket leaves this null when the current user id is empty. Gson skips null fields by
     * default, so the key is then absent from the JSON.
     */
    public String aUserId;
    /**
     * getTicket sets this to the upper-cased company id it is given.
     */
    public String clientIdSign;
    public Data data;

    public String getClientIdSign() {
        return clientIdSign;
    }

    public Data getData() {
        return data;
    }


    /**
     * The getter and setter keep the field's lower-case first letter (getaUserId, setaUserId), so
     * look them up under that spelling.
     */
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
     * Nested payload. getTicket fills channel, businessIndex, webVersion and supportApp, and fills
     * companyId only when the user has one. It leaves routerType, orderId, orderSn, subOrderSn,
     * code and from null, so Gson omits them from the JSON.
     */
    public static class Data {
        public String supportApp;
        public String channel;
        public String webVersion;
        /**
         * Holds a number as text: getTicket stores String.valueOf of an integer constant here.
         */
        public String businessIndex;
        public String routerType;
        public String orderId;
        public String orderSn;
        public String subOrderSn;
        public String code;
        public String companyId;//公司id
        public String from;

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
