/*
 * Collects the details of one HTTP request through chained Builder setters and writes them to the
 * log with printLog. build hands the Builder itself to RxBuilder, so the record and the builder
 * stay linked, and a setter called after build still changes what printLog prints. Only the
 * method, URL, id, code, success flag, request body and response text reach the log. The parse
 * type, the H5 flag and the headers are kept for the getters alone.
 */
package com.telneria.gwyc.sdk.net;

import com.telneria.gwyc.sdk.utils.LogUtil;

import java.lang.reflect.Type;

import okhttp3.Headers;

/**
 * The record of one request: what was sent, what came back, and whether it succeeded.
 */
public class RxBuilder {

    /**
     * The same tag string that RxUtils.buildRequestBody logs under.
     */
    private static final String TAG = "RxLog";
    /**
     * The live Builder, not a copy of its values.
     */
    private final Builder<?> builder;

    /**
     * Private, so instances come only from Builder.build.
     */
    private RxBuilder(Builder<?> builder) {
        this.builder = builder;
    }

    /**
     * Writes one info line, then the request and the response each on its own line. A field never
     * set prints as null, and requestJsons prints through its toString, e.g. "GET /a id=null
     * code=0 succeeded=true".
     */
    public void printLog() {
        LogUtil.i(TAG, builder.requestMethod + " " + builder.requestUrl + " id=" + builder.requestID
                + " code=" + builder.code + " succeeded=" + builder.sucessed
                + "\nrequest: " + builder.requestJsons + "\nresponse: " + builder.responseData);
    }

    public static class Builder<T> {
        private Type parseClass;
        private String requestUrl;
        private String requestID;
        private String requestMethod;
        private boolean requestFromH5;
        private Object requestJsons;
        private Headers requestHeaders;
        private String responseData;
        /**
         * Starts true, so a record whose failure is never reported logs succeeded=true.
         */
        private boolean sucessed = true;
        /**
         * Stays 0 until setCode is called.
         */
        private int code;

        public Builder<T> setParseClass(Type parseClass) {
            this.parseClass = parseClass;
            return this;
        }

        public Builder<T> setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder<T> setRequestID(String requestID) {
            this.requestID = requestID;
            return this;
        }

        public Builder<T> setRequestMethod(String requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder<T> setRequestFromH5(boolean requestFromH5) {
            this.requestFromH5 = requestFromH5;
            return this;
        }

        public Builder<T> setRequestJsons(Object requestJsons) {
            this.requestJsons = requestJsons;
            return this;
        }

        public Builder<T> setRequestHeaders(Headers requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        public Builder<T> setResponseData(String responseData) {
            this.responseData = responseData;
            return this;
        }

        public Builder<T> setSucessed(boolean sucessed) {
            this.sucessed = sucessed;
            return this;
        }

        public Builder<T> setCode(int code) {
            this.code = code;
            return this;
        }

        public Type getParseClass() {
            return parseClass;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public String getRequestID() {
            return requestID;
        }

        public boolean isRequestFromH5() {
            return requestFromH5;
        }

        public Headers getRequestHeaders() {
            return requestHeaders;
        }

        public String getResponseData() {
            return responseData;
        }

        public boolean isSucessed() {
            return sucessed;
        }

        public int getCode() {
            return code;
        }

        /**
         * Each call gives a new RxBuilder over this same builder.
         */
        public RxBuilder build() {
            return new RxBuilder(this);
        }
    }
}
