package com.telneria.xqy.network.rx;

/**
 * A request the signing service answered with a failure code: its code and message, and the
 * address that was called.
 */
public class CustomException extends RuntimeException {

    private final int code;
    private final String url;

    public CustomException(int code, String message, String url) {
        super(message);
        this.code = code;
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
