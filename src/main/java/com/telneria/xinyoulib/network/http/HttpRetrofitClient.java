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

    private static Retrofit retrofit;

    public static void init(Builder builder) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            client.addInterceptor(interceptor);
        }
        String baseUrl = builder.baseUrl.endsWith("/") ? builder.baseUrl : builder.baseUrl + "/";
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit getInstance() {
        return retrofit;
    }

    public static class Builder {
        private String baseUrl;
        private List<Interceptor> interceptors = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder interceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
