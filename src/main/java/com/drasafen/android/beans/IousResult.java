package com.drasafen.android.beans;

/** The answer to paying a scanned order: amount (cents), order, state, merchant, time, or why it failed. */
public class IousResult {

    private String amount;
    private String orderNo;
    private String payStatus;
    private String company;
    private String payTime;
    private String rspMsg;

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getCompany() {
        return company;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRspMsg() {
        return rspMsg;
    }
}
