/*
 * GET request that appends every param to the URL as a query parameter, turning each value into
 * text with String.valueOf.
 */
package com.obrenex.slbase.http.request;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> extends AbsRequest<T, GetRequest> {

    public GetRequest(OkHttpClient okHttpClient, String url) {
        super(okHttpClient, url);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {

        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        for (String key : params.keySet()) {
            // The value is taken as already percent-encoded, so an existing %20 is kept as it is.
            urlBuilder.addEncodedQueryParameter(key, String.valueOf(params.get(key)));
        }

        return builder.get().url(urlBuilder.build()).build();
    }
}
