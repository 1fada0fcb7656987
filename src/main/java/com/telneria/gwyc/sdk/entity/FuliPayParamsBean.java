/*
 * Carries the parameters of one payment as thirteen string fields: agent key and number, merchant
 * id and key, amount, fee type, order number, product name, company and user open ids, notify,
 * fuliDomain and prohibitChannelType. Each field has a plain getter and setter with no checks, so
 * empty, null or badly formatted values pass through unchanged. Nothing here builds a request,
 * signs anything or compares one field with another; callers fill the bean and hand it on.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;

public class FuliPayParamsBean implements Serializable {
    private String agentKey;
    private String agentNo;
    /**
     * The amount is text, so its unit and decimal format are whatever the caller writes; no
     * parsing or rounding happens here.
     */
    private String amount;
    private String companyOpenId;
    private String feeType;
    private String fuliDomain;
    private String merchantId;
    /**
     * The key fields are ordinary non-transient fields, so Java serialization of an instance
     * writes them out along with the rest.
     */
    private String merchantKey;
    private String notify;
    private String orderNo;
    private String productName;
    private String prohibitChannelType;
    private String userOpenId;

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

    public String getCompanyOpenId() {
        return companyOpenId;
    }

    public void setCompanyOpenId(String companyOpenId) {
        this.companyOpenId = companyOpenId;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }
}
