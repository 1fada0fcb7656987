package com.telneria.xinyoulib.api.response;

/**
 * Result of a chat request: success with its data, or error with the server's code and message.
 */
public interface OnResponseCallback<T> {

    void success(T data);

    void error(int code, String msg);
}
