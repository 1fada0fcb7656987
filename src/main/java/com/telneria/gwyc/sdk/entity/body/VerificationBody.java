/*
 * Carries a mobile number and an SMS channel for a verification-code request.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.request.BaseRequest;

public class VerificationBody extends BaseRequest {
    private String mobile;
    private String smsChannel;

    public VerificationBody()
    {

    }
    public VerificationBody(String phone,String smsChannel)
    {
        // Calls BaseRequest's two-argument constructor with nulls, whereas the no-argument
        // constructor uses BaseRequest's no-argument one. The phone argument is stored as mobile.
        super(null, null);
        this.mobile=phone;
        this.smsChannel=smsChannel;
    }
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsChannel() {
        return smsChannel;
    }

    public void setSmsChannel(String smsChannel) {
        this.smsChannel = smsChannel;
    }
}
