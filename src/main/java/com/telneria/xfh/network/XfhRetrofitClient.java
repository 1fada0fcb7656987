/*
 * Builds one Retrofit from a Builder and keeps the client in a static slot: init must be called
 * with a built client before getInstance, which returns null until then. Services come from create
 * and all share one OkHttpClient.
 */
package com.telneria.xfh.network;

import com.telneria.xfh.ui.main.XfhSdkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The module's Retrofit, on the base address of XfhSdkManager, with the interceptors given to init. */
public final class XfhRetrofitClient {
    private static XfhRetrofitClient instance;
    private final Retrofit retrofit;

    /**
     * The base address is read once here, so a later change in XfhSdkManager does not reach this
     * client; Retrofit rejects a base address that does not end in a slash.
     */
    private XfhRetrofitClient(Builder builder) {
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Interceptors run in list order, each as an application interceptor around the whole
        // call.
        for (Interceptor i : builder.interceptors) http.addInterceptor(i);
        retrofit = new Retrofit.Builder()
                .baseUrl(XfhSdkManager.getInstance().getBaseUrl())
                .client(http.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static void init(XfhRetrofitClient client) {
        instance = client;
    }

    public static XfhRetrofitClient getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder interceptors(List<Interceptor> interceptors) {
            // Adds the given list's items to this builder's own list, so each call adds to those
            // before it.
            this.interceptors.addAll(interceptors);
            return this;
        }

        public XfhRetrofitClient build() {
            return new XfhRetrofitClient(this);
        }
    }
}
