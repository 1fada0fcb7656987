package com.lansavio.library.ui.bean;

/** An SMS one-time password sent by the bank: the business and order numbers it belongs to. */
public class SmsVerCodeBean {

    private String businessNo;
    private String otpOrderNo;

    public String getBusinessNo() {
        return businessNo;
    }

    public String getOtpOrderNo() {
        return otpOrderNo;
    }
}
