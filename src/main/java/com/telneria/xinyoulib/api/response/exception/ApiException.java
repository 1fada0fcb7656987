package com.telneria.xinyoulib.api.response.exception;

/** A failed chat-server call: the server's code and message, or -1 and the cause's message when no answer came. */
public class ApiException extends Exception {

    public final int errorCode;
    public final String message;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }
}
