/*
 * Serializable holder for one fuelling order: order number, actual amount, status text, pay time,
 * and pay way as both a code and a description. Every field, including the amount and the time, is
 * a String, so callers must parse them themselves before doing arithmetic or comparing dates.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response;

import java.io.Serializable;

public class BrightOilOilingOrderInfoBean implements Serializable {
    private String brightOilOrderNo;
    private String oilActualAmount;
    private String orderStatusDesc;
    private String payTime;
    /**
     * payWays and payWaysDesc sit side by side, and this class does nothing to keep the code and
     * its description in step.
     */
    private String payWays;
    private String payWaysDesc;

    public String getBrightOilOrderNo() {
        return brightOilOrderNo;
    }

    public void setBrightOilOrderNo(String brightOilOrderNo) {
        this.brightOilOrderNo = brightOilOrderNo;
    }

    public String getOilActualAmount() {
        return oilActualAmount;
    }

    public void setOilActualAmount(String oilActualAmount) {
        this.oilActualAmount = oilActualAmount;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayWays() {
        return payWays;
    }

    public void setPayWays(String payWays) {
        this.payWays = payWays;
    }

    public String getPayWaysDesc() {
        return payWaysDesc;
    }

    public void setPayWaysDesc(String payWaysDesc) {
        this.payWaysDesc = payWaysDesc;
    }
}
