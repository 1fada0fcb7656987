package com.telneria.lib.network.xxp.network;

/**
 * The xsz servers' reply: errCode 200 on success, the message, and the data (as the raw JSON
 * element when the caller turns it into its own model).
 */
public class ResponseBean<T> {

    private int errCode;
    private String message;
    private T data;

    public ResponseBean() {
    }

    public ResponseBean(int errCode, String message, T data) {
        this.errCode = errCode;
        this.message = message;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    /** The message, as the screens read it. */
    public String getErrMsg() {
        return message;
    }

    public T getData() {
        return data;
    }
}
