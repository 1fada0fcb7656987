/*
 * Serializable holder for one member id string, which is null until its setter is called.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response;

import java.io.Serializable;

public class RegisterAccountBean implements Serializable {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
