package com.drasafen.android.beans;

/** A trade the pay page reports as paid: amount (cents), merchant and order number. */
public class ResulQueryBeanH5 {

    private String amount;
    private String merchantId;
    private String outTradeNo;

    public String getAmount() {
        return amount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
