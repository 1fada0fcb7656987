/*
 * Holds status fields for one payment: a creation time, amounts, a station name, an order id, a
 * transaction status and one boolean flag. Every value except onNext is a String stored as given,
 * so callers must parse times and amounts themselves.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class PayStatusBean implements Serializable {
    private String createTime;
    /**
     * Amount kept as text, like realAmount; nothing here parses, compares or sums them.
     */
    private String giveBackAmount;
    /**
     * Primitive boolean, so it is false until setOnNext(true) is called; its getter is isOnNext.
     */
    private boolean onNext;
    private String paymentOrderId;
    private String realAmount;
    private String stationName;
    /**
     * Status kept as free text; no set of allowed values is enforced.
     */
    private String transStatus;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGiveBackAmount() {
        return giveBackAmount;
    }

    public void setGiveBackAmount(String giveBackAmount) {
        this.giveBackAmount = giveBackAmount;
    }

    public boolean isOnNext() {
        return onNext;
    }

    public void setOnNext(boolean onNext) {
        this.onNext = onNext;
    }

    public String getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }
}
