package com.telneria.attendance.bean;

/**
 * The answer to exchanging a ticket for the HRM token: code 200 is success, msg says why not.
 */
public class TokenBean {
    private Integer code;
    private String msg;
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
