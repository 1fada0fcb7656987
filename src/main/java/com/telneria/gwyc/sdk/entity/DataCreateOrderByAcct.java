/*
 * Models a reply whose data is a single order record: it inherits code, message and succ from
 * BaseJsonData and adds one DataBean. DataBean is a flat set of values, nearly all strings, that
 * the class stores and returns unchanged. Amounts, prices and identifiers are never parsed,
 * checked or related to each other here, so any arithmetic or validation falls to whoever reads
 * the reply.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.*;

public class DataCreateOrderByAcct extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    /**
     * Stays null until set, so read it only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so writing it with Java serialization succeeds only if the runtime
     * objects held in price and channel are serializable too; the String fields always are.
     */
    public static class DataBean implements Serializable {
        /**
         * payType is declared apart from the other fields but behaves the same way: a plain
         * string, stored and returned as given.
         */
        private String payType;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        private String address;
        private String agentKey;
        private String agentNo;
        /**
         * The amount is text, not a number, so it keeps whatever formatting the sender used and
         * must be parsed before any arithmetic; the same holds for oilActualAmount.
         */
        private String amount;
        private String bizType;
        /**
         * Declared as Object, unlike the typed Channel in DataOilInfo, so it holds whatever shape
         * the parser produces for an untyped value, and the class never inspects it. A caller must
         * check its runtime type before casting.
         */
        private Object channel;
        private String companyOpenId;
        private String expenseId;
        private String feeType;
        private String fuliDomain;
        /**
         * A string independent of orderNo; this class enforces no uniqueness.
         */
        private String id;
        private String merchantId;
        private String merchantKey;
        private String notify;
        private String oilActualAmount;
        private String oilOrderNo;
        private String oilQuality;
        /**
         * orderNo, oilOrderNo and refundOrderNo are separate fields; nothing here links them or
         * requires any of them to be set.
         */
        private String orderNo;
        private String partnerId;
        /**
         * A list of plain strings, whereas DataOilInfo keeps price as a list of PriceBean objects,
         * so values cannot move between the two without converting each entry.
         */
        private List<String> price;
        private String productName;
        /**
         * Held as one string; the class does not split or interpret it.
         */
        private String prohibitChannelType;
        private String refundOrderNo;
        private String stationLogoUrl;
        private String stationName;
        /**
         * companyOpenId and userOpenId are stored side by side with no check that they belong
         * together.
         */
        private String userOpenId;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAgentKey() {
            return agentKey;
        }

        public void setAgentKey(String agentKey) {
            this.agentKey = agentKey;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public String getCompanyOpenId() {
            return companyOpenId;
        }

        public void setCompanyOpenId(String companyOpenId) {
            this.companyOpenId = companyOpenId;
        }

        public String getExpenseId() {
            return expenseId;
        }

        public void setExpenseId(String expenseId) {
            this.expenseId = expenseId;
        }

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public String getFuliDomain() {
            return fuliDomain;
        }

        public void setFuliDomain(String fuliDomain) {
            this.fuliDomain = fuliDomain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }

        public String getOilActualAmount() {
            return oilActualAmount;
        }

        public void setOilActualAmount(String oilActualAmount) {
            this.oilActualAmount = oilActualAmount;
        }

        public String getOilOrderNo() {
            return oilOrderNo;
        }

        public void setOilOrderNo(String oilOrderNo) {
            this.oilOrderNo = oilOrderNo;
        }

        public String getOilQuality() {
            return oilQuality;
        }

        public void setOilQuality(String oilQuality) {
            this.oilQuality = oilQuality;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public List<String> getPrice() {
            return price;
        }

        public void setPrice(List<String> price) {
            this.price = price;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProhibitChannelType() {
            return prohibitChannelType;
        }

        public void setProhibitChannelType(String prohibitChannelType) {
            this.prohibitChannelType = prohibitChannelType;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public void setRefundOrderNo(String refundOrderNo) {
            this.refundOrderNo = refundOrderNo;
        }

        public String getStationLogoUrl() {
            return stationLogoUrl;
        }

        public void setStationLogoUrl(String stationLogoUrl) {
            this.stationLogoUrl = stationLogoUrl;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getUserOpenId() {
            return userOpenId;
        }

        public void setUserOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
        }
    }
}
