/*
 * Carries a phone number in mPhone, set by the one-argument constructor or later through
 * setmPhone; it is null if neither is used.
 */
package com.telneria.gwyc.sdk.entity.notice;

public class RegisterSuccess {
    private String mPhone;

    public RegisterSuccess() {
    }

    public RegisterSuccess(String phone) {
        this.mPhone = phone;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }
}
