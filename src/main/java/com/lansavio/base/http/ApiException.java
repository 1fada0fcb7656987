package com.lansavio.base.http;

/** A failed call: the server's code and message, or -1 and the cause for a network fault. */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
