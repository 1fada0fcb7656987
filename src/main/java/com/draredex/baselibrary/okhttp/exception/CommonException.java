package com.draredex.baselibrary.okhttp.exception;

import java.io.IOException;

/**
 * The failure of a request: a network cause, an HTTP or business code with its message, and the
 * caller's extra data handed back with it.
 */
public class CommonException extends IOException {

    private int code;
    private Object extraData;

    public CommonException(String message) {
        super(message);
    }

    public CommonException(String message, Object extraData) {
        super(message);
        this.extraData = extraData;
    }

    public CommonException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CommonException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }

    public CommonException(Throwable cause, Object extraData) {
        this(cause);
        this.extraData = extraData;
    }

    public int getCode() {
        return code;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }
}
