package com.lansavio.library.ui.bean;

/** An account's balance as the bank reports it. */
public class AccountBalanceBean {

    private String availableBalance;

    public String getAvailableBalance() {
        return availableBalance;
    }
}
