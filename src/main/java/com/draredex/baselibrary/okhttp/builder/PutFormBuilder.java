/*
 * Builds a PUT whose body is the RequestBody given to requestBody, sent unchanged, or otherwise a
 * url-encoded form of the non-null parameters.
 */
package com.draredex.baselibrary.okhttp.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** PUT of a form, or of the body given with requestBody. */
public class PutFormBuilder extends OkHttpRequestBuilder<PutFormBuilder> {

    private RequestBody requestBody;

    public PutFormBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = requestBody;
        // A given body takes priority, and the parameters are then ignored entirely rather than
        // merged into it.
        if (body == null) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            body = builder.build();
        }
        return new Request.Builder().url(fullUrl()).tag(tag).put(body).build();
    }
}
