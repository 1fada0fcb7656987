/*
 * Serializable description of one payment option: which channel it is, whether an account or bank
 * card is already bound to it, the text of that bound card, and whether it is the option currently
 * selected in a list.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model;

import java.io.Serializable;

public class PayTypeInfo implements Serializable {

    public final static int PAY_TYPE_ALIPAY  = 1;//支付宝
    public final static int PAY_TYPE_WECHAT = 2 ;//微信
    public final static int PAY_TYPE_UNIONPAY = 3;//银联

    /**
     * Meant to hold one of the PAY_TYPE_* constants (1 to 3); setPayType does not check the range,
     * so any int is stored as given.
     */
    int payType;
    boolean bound;
    String boundBankCard;

    boolean selected;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public String getBoundBankCard() {
        return boundBankCard;
    }

    public void setBoundBankCard(String boundBankCard) {
        this.boundBankCard = boundBankCard;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
