/*
 * Wraps JSON text as an OkHttp request body typed application/json, encoding the text as UTF-8 as
 * the charset in JSON says.
 */
package com.telneria.xfh.network.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpHelper() {
    }

    /** A request body of the JSON text. */
    public static RequestBody getJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
