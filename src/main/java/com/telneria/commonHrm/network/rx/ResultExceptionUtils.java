/*
 * Maps a throwable to a ResponseThrowable by testing its type in a fixed order. An existing
 * ResponseThrowable passes through unchanged, and HTTP and server errors keep their status code.
 * Parse, timeout and connection failures get the codes defined here, and anything else becomes
 * UNKNOWN. getErrMsg supplies the text for both HTTP statuses and these codes.
 */
package com.telneria.commonHrm.network.rx;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any request error into a ResponseThrowable with a code and a readable message.
 */
public class ResultExceptionUtils {

    /**
     * The codes start at 1000, above the HTTP status range, so getErrMsg can switch on both kinds
     * in one table.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        // Passing it through keeps an already built ResponseThrowable, such as RetrofitClient's
        // with the server's message, from being wrapped again and losing its code.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ResponseThrowable(e, code, getErrMsg(code));
        }
        if (e instanceof ServerException) {
            return new ResponseThrowable(e, ((ServerException) e).code, e.getMessage());
        }
        // RxJsonParRxseException is what RetrofitClient throws when Gson fails, so it maps to
        // PARSE_ERROR as well.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof RxJsonParRxseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络错误");
        }
        // For a throwable with no message, String.valueOf makes the text the word null rather than
        // a null reference.
        return new ResponseThrowable(e, UNKNOWN, e == null ? "未知错误" : String.valueOf(e.getMessage()));
    }

    /**
     * Text for an HTTP status or one of the codes above.
     */
    public static String getErrMsg(int code) {
        switch (code) {
            case 400:
                return "请求错误";
            case 401:
                return "未授权";
            case 403:
                return "禁止访问";
            case 404:
                return "请求地址不存在";
            case 408:
            // 408 and TIMEOUT_ERROR share one text, just as 502, 503, 504 and NETWORK_ERROR share
            // another; any other code, 200 included, falls to the default text.
            case TIMEOUT_ERROR:
                return "连接超时";
            case 500:
                return "服务器错误";
            case 502:
            case 503:
            case 504:
            case NETWORK_ERROR:
                return "网络错误";
            case PARSE_ERROR:
                return "解析错误";
            default:
                return "未知错误";
        }
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * The message is kept in its own public field, and getMessage returns that field, so
         * reassigning it changes what getMessage and toString report.
         */
        public String message;

        public ResponseThrowable(Throwable throwable) {
            // For a null throwable the text is a fixed message and there is no cause; for example,
            // new ResponseThrowable(null) gives code 1000.
            this(throwable, UNKNOWN, throwable == null ? "未知错误" : throwable.getMessage());
        }

        public ResponseThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }

        public ResponseThrowable(int code, String message) {
            this(null, code, message);
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * The server answered with an error status; message is the server's text.
     */
    public static class ServerException extends RuntimeException {
        /**
         * The HTTP status of the answer; handleException copies it into the ResponseThrowable's
         * code.
         */
        public int code;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * The body could not be parsed into the expected type.
     */
    public static class RxJsonParRxseException extends RuntimeException {
        public RxJsonParRxseException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
