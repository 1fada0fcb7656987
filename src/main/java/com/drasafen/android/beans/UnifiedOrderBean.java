package com.drasafen.android.beans;

import java.io.Serializable;

/** An order placed with the pay server: its trade, its state ("1" paid) and the provider's pay data. */
public class UnifiedOrderBean implements Serializable {

    private String payInfo;
    private String company;
    private String tradeNo;
    private String outTradeNo;
    private String merchantId;
    private String payState;
    private String payTime;

    public String getPayInfo() {
        return payInfo;
    }

    public String getCompany() {
        return company;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPayState() {
        return payState;
    }

    public String getPayTime() {
        return payTime;
    }
}
