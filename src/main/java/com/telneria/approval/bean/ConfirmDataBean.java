package com.telneria.approval.bean;

/**
 * The answer to agreeing with or refusing an approval task. Code 200 is success; otherwise message says why.
 */
public class ConfirmDataBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
