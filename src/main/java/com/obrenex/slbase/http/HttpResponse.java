/*
 * Generic result wrapper holding a success flag, status, message, parsed body and whether the body
 * came from cache. The error factory yields success false, status -1, the given message and no
 * body. The cache factory yields a success with HTTP status 304, message "success", the given body
 * and fromCache set to true.
 */
package com.obrenex.slbase.http;

/**
 * 统一的返回实体
 *
 * @param <T> 数据类型
 */
public class HttpResponse<T> {

    /**
     * 接口请求是否成功
     */
    public boolean success;

    /**
     * http请求的状态码
     */
    public int status;

    /**
     * http请求的消息
     */
    public String message;

    /**
     * http请求返回的内容（注意：如果是字节内容文件，会为null）
     */
    public T body;
    /**
     * 接口返回数据是否来自缓存
     */
    public boolean fromCache;

    public static HttpResponse buildErrorResponse(String errorMsg) {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.success = false;
        httpResponse.status = -1;
        httpResponse.message = errorMsg;
        return httpResponse;
    }

    public static <T> HttpResponse buildCacheResponse(T body) {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.success = true;
        httpResponse.status = 304;
        httpResponse.message = "success";
        httpResponse.body = body;
        httpResponse.fromCache = true;
        return httpResponse;
    }

}
