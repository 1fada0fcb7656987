/*
 * Holds one order with its sub-order number, buyer and seller names, a double amount and
 * orderProductVos, a list of RelationSubOrder lines that each have a name and price text.
 * orderAmount is a separate field, so nothing here checks it against the line prices.
 */
package com.telneria.xfh.ui.shop.data;

import java.io.Serializable;
import java.util.List;

/** The server's RelationOrder record as the pages read it. */
public class RelationOrder implements Serializable {
    private String buyCompanyName;
    private double orderAmount;
    /**
     * Null until set, so a caller walking the lines has to check for that before iterating.
     */
    private List<RelationSubOrder> orderProductVos;
    private String sellerCompanyName;
    private String subOrderNo;

    public String getBuyCompanyName() {
        return buyCompanyName;
    }

    public void setBuyCompanyName(String buyCompanyName) {
        this.buyCompanyName = buyCompanyName;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<RelationSubOrder> getOrderProductVos() {
        return orderProductVos;
    }

    public void setOrderProductVos(List<RelationSubOrder> orderProductVos) {
        this.orderProductVos = orderProductVos;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }
}
