/*
 * Carries a single phone number string; no format is checked, so any text or null is stored.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class H5CallBean implements Serializable {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
