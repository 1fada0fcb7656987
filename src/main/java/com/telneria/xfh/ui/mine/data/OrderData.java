/*
 * Describes one order row for a multi-type list: name, number, state, type, remark and the two
 * companies involved, plus an amount held as a double. getItemType hands the adapter the
 * itemViewType field, so the row layout is chosen by whatever value the setter last stored, 0 by
 * default. Nothing in the class derives one field from another.
 */
package com.telneria.xfh.ui.mine.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's OrderData record as the pages read it. */
public class OrderData implements Serializable, MultiItemEntity {
    private String createTime;
    private int itemViewType;
    private String mainCompany;
    /**
     * A double, so adding amounts directly can show binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, while Arith.add returns 0.3 for the same pair.
     */
    private double orderAmount;
    private String orderName;
    private String orderNo;
    /**
     * An int code with no meanings defined in this class; it reads 0 until set.
     */
    private int orderState;
    private String orderType;
    private String relationCompany;
    private String remark;
    private String wordType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getMainCompany() {
        return mainCompany;
    }

    public void setMainCompany(String mainCompany) {
        this.mainCompany = mainCompany;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRelationCompany() {
        return relationCompany;
    }

    public void setRelationCompany(String relationCompany) {
        this.relationCompany = relationCompany;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWordType() {
        return wordType;
    }

    public void setWordType(String wordType) {
        this.wordType = wordType;
    }

    /**
     * Returns the same value as getItemViewType; this is the accessor the adapter calls.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }
}
