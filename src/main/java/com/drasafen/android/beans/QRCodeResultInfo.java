package com.drasafen.android.beans;

/** A merchant's scan of the pay code: the order it made and its amount. */
public class QRCodeResultInfo {

    private String orderNo;
    private String outTradeNo;
    private String amount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getAmount() {
        return amount;
    }
}
