/*
 * Turns a successful response body into the result: the raw text when the class is String or null,
 * otherwise the JSON parsed into the class by Gson. Subclasses receive the result or the failure
 * through onResponse and onError, together with the request id.
 */
package com.draredex.baselibrary.okhttp.callback;

import com.draredex.baselibrary.okhttp.exception.CommonException;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

/** Receives a request's reply parsed (Gson) into the class given, or its failure. */
public abstract class CommonCallback<T> {

    private static final Gson GSON = new Gson();

    private final Class<T> mClazz;

    public CommonCallback(Class<T> clazz) {
        mClazz = clazz;
    }

    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response) throws IOException {
        // string() reads the whole body at once. A missing body becomes empty text, which comes
        // back unchanged for String and as null from Gson.
        String body = response.body() != null ? response.body().string() : "";
        if (mClazz == null || mClazz == String.class) {
            return (T) body;
        }
        return GSON.fromJson(body, mClazz);
    }

    public abstract void onResponse(String id, T response);

    public abstract void onError(String id, CommonException e);
}
