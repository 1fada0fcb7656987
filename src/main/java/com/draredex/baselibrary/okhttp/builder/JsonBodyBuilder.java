package com.draredex.baselibrary.okhttp.builder;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A request whose body is JSON: the parameters as an object (or what jsonBody returns). */
public abstract class JsonBodyBuilder<B extends JsonBodyBuilder> extends OkHttpRequestBuilder<B> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    protected abstract String method();

    protected Object jsonBody() {
        return params;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = RequestBody.create(JSON, GSON.toJson(jsonBody()));
        return new Request.Builder().url(fullUrl()).tag(tag).method(method(), body).build();
    }
}
