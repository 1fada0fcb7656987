/*
 * Holds the fields of a payment result: amount, business code, merchant id, order description and
 * number, pay state, pay time, trade number and transaction id. All are strings with plain
 * accessors and no validation, so the amount and time keep whatever text they were given, and an
 * unset field is null.
 */
package com.telneria.gwyc.sdk.entity.request;

import java.io.Serializable;

public class PayCallbackRequest extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    private String amount;
    private String bizCode;
    private String merchantId;
    private String orderDesc;
    /**
     * Three identifiers sit side by side: orderNo, tradeNo and transactionId. They are separate
     * fields, and nothing here links or compares them.
     */
    private String orderNo;
    private String payState;
    private String payTime;
    private String tradeNo;
    private String transactionId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
