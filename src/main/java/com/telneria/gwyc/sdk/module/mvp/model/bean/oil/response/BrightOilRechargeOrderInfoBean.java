/*
 * Serializable holder for one recharge order: order number, pay status text, product name, amount
 * paid, recharge code and recharge time. All six fields are Strings that stay null until set, so
 * numbers and times need parsing before use.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response;

import java.io.Serializable;

public class BrightOilRechargeOrderInfoBean implements Serializable {
    private String brightOilOrderNo;
    private String payStatusDesc;
    private String productName;
    /**
     * realPayAmount is a String here, unlike the double of the same name in
     * RechargeAndBuyCardRequestBody, so it must be parsed before any sum or comparison.
     */
    private String realPayAmount;
    private String rechargeCode;
    private String rechargeTime;

    public String getBrightOilOrderNo() {
        return brightOilOrderNo;
    }

    public void setBrightOilOrderNo(String brightOilOrderNo) {
        this.brightOilOrderNo = brightOilOrderNo;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(String realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }
}
