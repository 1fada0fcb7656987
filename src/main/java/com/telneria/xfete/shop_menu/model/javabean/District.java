package com.telneria.xfete.shop_menu.model.javabean;

/** A district of the current city: its code and full name. */
public class District {
    public String code;
    public String fullName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
