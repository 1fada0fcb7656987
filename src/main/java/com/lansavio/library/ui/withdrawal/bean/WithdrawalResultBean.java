/*
 * A server answer holding status, message, trade number and amount as text. The withdrawal screen
 * maps status to a label, and the pay-password check compares it with "5".
 */
package com.lansavio.library.ui.withdrawal.bean;

/** The state of a withdrawal or pay-password operation. */
public class WithdrawalResultBean {

    private String status;
    private String msg;
    private String outTradeNo;
    private String amount;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getAmount() {
        return amount;
    }
}
