/*
 * Holds one shop order row for a multi-type list: buyer and seller company names, the creation
 * time as text, a sub-order id and number, and a number string. getItemType returns itemViewType,
 * 0 until set, so that field alone picks the row layout.
 */
package com.telneria.xfh.ui.shop.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's OrderBean record as the pages read it. */
public class OrderBean implements Serializable, MultiItemEntity {
    private String buyCompanyName;
    private int itemViewType;
    /**
     * A string, not an int, so any count or code in it has to be compared or parsed by the caller.
     */
    private String number;
    private String orderCreateTime;
    private String sellerCompanyName;
    /**
     * subOrderId and subOrderNo are two separate strings, and nothing here ties one to the other.
     */
    private String subOrderId;
    private String subOrderNo;

    public String getBuyCompanyName() {
        return buyCompanyName;
    }

    public void setBuyCompanyName(String buyCompanyName) {
        this.buyCompanyName = buyCompanyName;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
