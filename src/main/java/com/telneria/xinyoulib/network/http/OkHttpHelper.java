/*
 * Wraps JSON strings as OkHttp request bodies for the chat servers' POST calls.
 */
package com.telneria.xinyoulib.network.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Request bodies for the chat servers. */
public class OkHttpHelper {

    /**
     * Tells the server the body is JSON encoded in UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
