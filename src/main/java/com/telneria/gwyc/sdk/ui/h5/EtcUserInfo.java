package com.telneria.gwyc.sdk.ui.h5;

/** The ETC account a page stores and reads back: phone and password. */
public class EtcUserInfo {
    private String phone;
    private String pwd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
