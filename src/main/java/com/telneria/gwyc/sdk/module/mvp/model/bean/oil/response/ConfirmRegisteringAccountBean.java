/*
 * Serializable holder for a single electronic account number string, which is null until its
 * setter is called.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response;

import java.io.Serializable;

public class ConfirmRegisteringAccountBean implements Serializable {
    private String electronicAccountNo;

    public String getElectronicAccountNo() {
        return electronicAccountNo;
    }

    public void setElectronicAccountNo(String electronicAccountNo) {
        this.electronicAccountNo = electronicAccountNo;
    }
}
