/*
 * Holds the reply to a scan-code checkout request: the BaseResponse envelope plus a nested Data
 * object describing one payment order. That order covers merchant and shop ids, order number,
 * amount, signing keys, channel, open ids, app ids, notify URL, signature, and a result code and
 * message. Every field is public and also has a getter and setter pair, so writes through either
 * route land in the same storage. All values, amount included, are Strings, so any numeric parsing
 * or validation is left to whoever reads them.
 */
package com.obrenex.slcommon.model;

import com.obrenex.slcommon.login.model.BaseResponse;

public class C2BScanCodeResponseItem  extends BaseResponse {
    /**
     * Payload of the reply; it stays null until it is set or filled by deserialization, so callers
     * must check it before reading any order field.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance can be built on its own without an enclosing
     * C2BScanCodeResponseItem.
     */
    public static class Data {

        public String baseUrl;
        public String merchantId;
        public String shopId;
        public String businessType;
        public String checkoutType;
        public String outTradeNo;
        /**
         * Kept as text exactly as received; nothing here checks format or scale, so values such as
         * "0.01" and "1" reach the caller unchanged.
         */
        public String amount;
        public String agentNo;
        public String agentSignKey;
        public String feeType;
        public String body;
        public String channelType;
        public String userOpenId;
        public String companyOpenId;
        public String wxminiid;
        public String wxappid;
        public String notifyUrl;

        public String getMerSignKey() {
            return merSignKey;
        }

        public void setMerSignKey(String merSignKey) {
            this.merSignKey = merSignKey;
        }

        /**
         * Declared after its accessors; Java field order has no effect on access, and the same
         * holds for sign, standby1, standby2, rspCode and rspMsg further down.
         */
        public String merSignKey;

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCheckoutType() {
            return checkoutType;
        }

        public void setCheckoutType(String checkoutType) {
            this.checkoutType = checkoutType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getAgentSignKey() {
            return agentSignKey;
        }

        public void setAgentSignKey(String agentSignKey) {
            this.agentSignKey = agentSignKey;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public String getUserOpenId() {
            return userOpenId;
        }

        public void setUserOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
        }

        public String getCompanyOpenId() {
            return companyOpenId;
        }

        public void setCompanyOpenId(String companyOpenId) {
            this.companyOpenId = companyOpenId;
        }

        public String getWxminiid() {
            return wxminiid;
        }

        public void setWxminiid(String wxminiid) {
            this.wxminiid = wxminiid;
        }

        public String getWxappid() {
            return wxappid;
        }

        public void setWxappid(String wxappid) {
            this.wxappid = wxappid;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Signature string for the order; Data neither computes nor verifies it and only carries
         * the value.
         */
        public String sign;
        /**
         * Two spare fields with no fixed meaning in this class; they are stored and returned as
         * they are.
         */
        public String standby1;
        public String standby2;

        public String getStandby1() {
            return standby1;
        }

        public void setStandby1(String standby1) {
            this.standby1 = standby1;
        }

        public String getStandby2() {
            return standby2;
        }

        public void setStandby2(String standby2) {
            this.standby2 = standby2;
        }


        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }

        public void setRspMsg(String rspMsg) {
            this.rspMsg = rspMsg;
        }

        /**
         * The result code and message live inside Data itself, separate from anything the
         * BaseResponse parent declares, so readers must take the status from the level the sender
         * actually fills.
         */
        public String rspCode;
        public String rspMsg;
    }
}
