package com.lansavio.library.ui.bank.bean;

/** The banks a UnionPay account can bind. */
public class HYLBankCardListBean {

    /** One bank, as a card number's BIN names it. */
    public static class SupportBankListBean {
    }
}
