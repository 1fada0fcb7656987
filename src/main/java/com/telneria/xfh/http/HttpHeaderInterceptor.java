package com.telneria.xfh.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The headers every person-xfh request carries: JSON answers, from the Android app. */
public class HttpHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("platform", "android")
                .build());
    }
}
