/*
 * Builds and holds one shared Retrofit for the chat library's HTTP services. init reads a
 * Builder's base URL and interceptors, wraps them in an OkHttp client with 30-second connect and
 * read timeouts, and replaces the shared instance. getInstance returns that instance, or null
 * until init has run. create and httpRetrofitClientCancelAll both act on the client init built, so
 * services created before a later init keep the older client.
 */
package com.telneria.xinyoulib.network.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The chat library's Retrofit: one client for the base URL and interceptors it was set up with
 * ({@link #init}); the interceptors run in list order. Answers are parsed by Gson, and calls
 * return RxJava 2 types.
 */
public class HttpRetrofitClient {

    private static HttpRetrofitClient instance;

    private final Retrofit retrofit;
    private final OkHttpClient okHttpClient;

    private HttpRetrofitClient(Retrofit retrofit, OkHttpClient okHttpClient) {
        this.retrofit = retrofit;
        this.okHttpClient = okHttpClient;
    }

    public static void init(Builder builder) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Each is added as an application interceptor in list order, so each one sees the request
        // after the ones before it.
        for (Interceptor interceptor : builder.interceptors) {
            client.addInterceptor(interceptor);
        }
        // Retrofit rejects a base URL without a trailing slash, so one is added when it is
        // missing: a base ending in /im becomes /im/. The base URL must be set before init,
        // because a null one throws here.
        String baseUrl = builder.baseUrl.endsWith("/") ? builder.baseUrl : builder.baseUrl + "/";
        OkHttpClient okHttpClient = client.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        instance = new HttpRetrofitClient(retrofit, okHttpClient);
    }

    public static HttpRetrofitClient getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Cancels every call in flight or waiting. */
    public void httpRetrofitClientCancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }

    public static class Builder {
        private String baseUrl;
        private List<Interceptor> interceptors = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * The caller's list is kept as given rather than copied. Without this call the list starts
         * empty, and init then adds no interceptors.
         */
        public Builder interceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        /**
         * Returns the same Builder, because init reads its fields directly.
         */
        public Builder build() {
            return this;
        }
    }
}
