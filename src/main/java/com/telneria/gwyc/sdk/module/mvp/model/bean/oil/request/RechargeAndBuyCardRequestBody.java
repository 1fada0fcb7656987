/*
 * Request body for a payment, on top of whatever BaseRequest adds. It holds three amounts as
 * doubles (total, real pay and channel discount) plus company id, company name and user id as
 * strings. The caller sets each amount separately, and this class does not check that they add up
 * or are positive.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request;

import java.io.Serializable;

public class RechargeAndBuyCardRequestBody extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    /**
     * The amounts are primitive doubles that start at 0.0, so an amount never set reads as 0.0 and
     * can't be told apart from a real zero.
     */
    private double channelDiscountAmount;
    private String companyId;
    private String companyName;
    private double realPayAmount;
    private double totalAmount;
    private String userId;

    public double getChannelDiscountAmount() {
        return channelDiscountAmount;
    }

    public void setChannelDiscountAmount(double channelDiscountAmount) {
        this.channelDiscountAmount = channelDiscountAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
