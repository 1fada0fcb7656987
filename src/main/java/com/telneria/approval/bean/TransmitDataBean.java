package com.telneria.approval.bean;

/**
 * The answer to transferring an approval task to another person. Code 200 is success; otherwise message says why.
 */
public class TransmitDataBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
