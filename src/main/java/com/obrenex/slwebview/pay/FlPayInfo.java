/*
 * Serializable payment response model nested three deep: FlPayInfo holds a FlPayData with a
 * response code, a message and a FlCashInfo carrying the payment parameters as strings. Accessors
 * are plain field reads and writes, and toString walks the same chain. FlPayData and FlCashInfo
 * are inner, not static, classes, so each instance belongs to an enclosing FlPayInfo and keeps a
 * hidden reference to it.
 */
package com.obrenex.slwebview.pay;

import java.io.Serializable;

/**
 * 存储fl参数
 */
public class FlPayInfo implements Serializable {

    /**
     * Null until set; the payment details sit two levels down at data.data.
     */
    public FlPayData data;

    public FlPayData getData() {
        return data;
    }

    public void setData(FlPayData data) {
        this.data = data;
    }

    /**
     * Builds its text by calling toString on each level in turn: FlPayInfo, then FlPayData, then
     * FlCashInfo.
     */
    @Override
    public String toString() {
        return "FlPayInfo{" +
                "data=" + data.toString() +
                '}';
    }

    /**
     * As an inner class it is created through an existing FlPayInfo, as in info.new FlPayData().
     * Serializing it also writes that enclosing FlPayInfo, which is itself Serializable.
     */
    public class FlPayData implements Serializable {
        /**
         * Code and message are kept as the text received; nothing here checks or interprets them.
         */
        public String rspCode;
        public String rspMsg;
        /**
         * Also named data, like the outer field, so the cash details are reached as
         * info.data.data.
         */
        public FlCashInfo data;

        public FlCashInfo getData() {
            return data;
        }

        public String getRspCode() {
            return rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }

        public void setData(FlCashInfo data) {
            this.data = data;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public void setRspMsg(String rspMsg) {
            this.rspMsg = rspMsg;
        }

        @Override
        public String toString() {
            return "FlPayData{" +
                    "rspCode='" + rspCode + '\'' +
                    ", rspMsg='" + rspMsg + '\'' +
                    ", data=" + data.toString() +
                    '}';
        }
    }

    /**
     * Declared inside FlPayInfo, not FlPayData, so its enclosing instance is a FlPayInfo even
     * though a FlPayData field holds it; creation looks like info.new FlCashInfo().
     */
    public class FlCashInfo implements Serializable {

        /**
         * Every field, amount included, is a String, and nothing here parses numbers, currencies
         * or URLs.
         */
        public String amount;
        public String agentNo;
        public String userOpenId;
        public String sign;
        public String channelType;
        public String body;
        public String feeType;
        public String agentSignKey;
        public String uniqueMark;
        public String baseUrl;
        public String password;
        public String merSignKey;
        public String merchantId;
        public String outTradeNo;
        public String notifyUrl;
        public String partnerId;
        public String companyOpenId;

        /**
         * Each accessor below reads or writes one field directly, with no checks, trimming or
         * copies.
         */
        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentSignKey() {
            return agentSignKey;
        }

        public String getAmount() {
            return amount;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getBody() {
            return body;
        }

        public String getChannelType() {
            return channelType;
        }

        public String getCompanyOpenId() {
            return companyOpenId;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getMerSignKey() {
            return merSignKey;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPassword() {
            return password;
        }

        public String getSign() {
            return sign;
        }

        public String getUniqueMark() {
            return uniqueMark;
        }

        public String getUserOpenId() {
            return userOpenId;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public void setAgentSignKey(String agentSignKey) {
            this.agentSignKey = agentSignKey;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public void setCompanyOpenId(String companyOpenId) {
            this.companyOpenId = companyOpenId;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setMerSignKey(String merSignKey) {
            this.merSignKey = merSignKey;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUniqueMark(String uniqueMark) {
            this.uniqueMark = uniqueMark;
        }

        public void setUserOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
        }

        /**
         * Lists all seventeen fields in declaration order, each in quotes, and an unset field
         * prints as the text null, e.g. body='null'.
         */
        @Override
        public String toString() {
            return "FlCashInfo{" +
                    "amount='" + amount + '\'' +
                    ", agentNo='" + agentNo + '\'' +
                    ", userOpenId='" + userOpenId + '\'' +
                    ", sign='" + sign + '\'' +
                    ", channelType='" + channelType + '\'' +
                    ", body='" + body + '\'' +
                    ", feeType='" + feeType + '\'' +
                    ", agentSignKey='" + agentSignKey + '\'' +
                    ", uniqueMark='" + uniqueMark + '\'' +
                    ", baseUrl='" + baseUrl + '\'' +
                    ", password='" + password + '\'' +
                    ", merSignKey='" + merSignKey + '\'' +
                    ", merchantId='" + merchantId + '\'' +
                    ", outTradeNo='" + outTradeNo + '\'' +
                    ", notifyUrl='" + notifyUrl + '\'' +
                    ", partnerId='" + partnerId + '\'' +
                    ", companyOpenId='" + companyOpenId + '\'' +
                    '}';
        }
    }
}
