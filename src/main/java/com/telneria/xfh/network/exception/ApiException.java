package com.telneria.xfh.network.exception;

/** A failed request: the HTTP or server code and a message to show. */
public class ApiException extends Exception {
    public final int code;
    public final String message;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    /** The message, for Kotlin callers. */
    public String getMessage4K() {
        return message;
    }

    /** Turns what the request threw into the message the pages show. */
    public static ApiException of(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) e).code();
            return new ApiException(e, code, "网络错误(" + code + ")");
        }
        if (e instanceof com.google.gson.JsonParseException) return new ApiException(e, 1001, "解析错误");
        if (e instanceof java.io.IOException) return new ApiException(e, 1002, "网络连接失败,请稍后重试");
        return new ApiException(e, 1000, "未知错误");
    }
}
