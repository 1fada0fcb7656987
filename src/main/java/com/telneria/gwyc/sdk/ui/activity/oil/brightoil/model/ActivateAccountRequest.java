/*
 * Request body of the account activation: bank card, ID card, name and phone, held as strings with
 * plain getters and setters, on top of the fields of BaseRequest.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model;

import java.io.Serializable;

public class ActivateAccountRequest extends com.telneria.gwyc.sdk.entity.request.BaseRequest {
    /**
     * No setter checks its value, so any format check has to happen before the request is filled.
     */
    private String bankCard;
    private String idCard;
    private String name;
    private String phone;

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
