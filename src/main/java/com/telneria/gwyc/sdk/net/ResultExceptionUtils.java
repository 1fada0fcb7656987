/*
 * handleException tests a Throwable's class in a fixed order and wraps it in a ResponseThrowable.
 * The first match sets the code and a fixed message, except that HTTP errors keep their status as
 * the code. The builder is then attached to the result. ResponseThrowable holds code, message and
 * builder, and TokenThrowable and RxJsonParRxseException are preset subclasses of it.
 */
package com.telneria.gwyc.sdk.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into a ResponseThrowable with a code from OtherResultCode (or the
 * HTTP status) and a message for the user.
 */
public class ResultExceptionUtils {

    public static ResponseThrowable handleException(Throwable e, RxBuilder.Builder builder) {
        ResponseThrowable ex;
        // An existing ResponseThrowable, including either subclass below, passes through with its
        // own code and message; only its builder is replaced.
        if (e instanceof ResponseThrowable) {
            ex = (ResponseThrowable) e;
        } else if (e instanceof HttpException) {
            // HTTP errors keep the server's status as the code, so a 500 response gives code 500.
            ex = new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all share CODE_PARSE_ERROR.
            ex = new ResponseThrowable(e, OtherResultCode.CODE_PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // ConnectException and UnknownHostException both map to the same connection-failure
            // code.
            ex = new ResponseThrowable(e, OtherResultCode.CODE_NETWORD_ERROR, "连接失败");
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, OtherResultCode.CODE_SSL_ERROR, "证书验证失败");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, OtherResultCode.CODE_TIMEOUT_ERROR, "连接超时");
        } else {
            // Anything unmatched ends here with CODE_UNKNOWN, including a null e, since instanceof
            // is false for null.
            ex = new ResponseThrowable(e, OtherResultCode.CODE_UNKNOWN, "未知错误");
        }
        // Every result gets this builder, overwriting any a passed-through ResponseThrowable
        // already had, and a null builder clears it.
        ex.setBuilder(builder);
        return ex;
    }

    public static class ResponseThrowable extends Exception {
        /**
         * code starts at CODE_UNKNOWN so that the one-argument constructor still leaves a code.
         */
        private int code = OtherResultCode.CODE_UNKNOWN;
        /**
         * message is public, and getMessage returns it instead of Exception's own text, so the
         * message set here is what callers read.
         */
        public String message;
        private RxBuilder.Builder builder;

        public ResponseThrowable(Throwable throwable) {
            super(throwable);
            // A null throwable leaves the message null.
            message = throwable != null ? throwable.getMessage() : null;
        }

        public ResponseThrowable(Throwable throwable, int code, String msg) {
            super(throwable);
            this.code = code;
            this.message = msg;
        }

        @Override
        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }

        public RxBuilder.Builder getBuilder() {
            return builder;
        }

        public void setBuilder(RxBuilder.Builder builder) {
            this.builder = builder;
        }
    }

    /**
     * 401: the session is over.
     */
    public static class TokenThrowable extends ResponseThrowable {
        public TokenThrowable() {
            // A null cause is passed, so getCause() returns null, and the code is always 401.
            super(null, 401, "登录已失效，请重新登录");
        }
    }

    /**
     * The body is empty or does not parse to the expected type; carries the raw text.
     */
    public static class RxJsonParRxseException extends ResponseThrowable {
        private final String result;

        public RxJsonParRxseException(String result) {
            // The raw text is kept in result, not in the message, which stays the fixed
            // parse-error text with CODE_PARSE_ERROR.
            super(null, OtherResultCode.CODE_PARSE_ERROR, "解析错误");
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
