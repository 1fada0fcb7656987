/*
 * Builds a GET by parsing the full url with HttpUrl.get, which throws on a malformed url. It then
 * appends each parameter in insertion order as an encoded query pair; no body is sent.
 */
package com.draredex.baselibrary.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the parameters in the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl()).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are left out entirely, and other values are written with String.valueOf.
            if (e.getValue() != null) {
                urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return new Request.Builder().url(urlBuilder.build()).tag(tag).get().build();
    }
}
