/*
 * Holds one string, qrcode, with a getter and setter and no checks on its contents.
 */
package com.telneria.gwyc.sdk.entity.bean;

import java.io.Serializable;

public class PayQrBean implements Serializable {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
