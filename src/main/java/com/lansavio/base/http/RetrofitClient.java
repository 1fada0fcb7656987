/*
 * Builds and caches the wallet's Retrofit service proxies. getBaseUrl takes the server root from
 * the system property galaxy.backend, or else from the host's config interceptor, and makes sure
 * it ends with a slash. getAPIService rebuilds the shared OkHttp client and Retrofit whenever that
 * root differs from the one used for the last build. It then empties the proxy cache, so no proxy
 * bound to the old root is handed out. Proxies are cached per interface class, all under the class
 * lock.
 */
package com.lansavio.base.http;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.base.BaseConfigInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The wallet's Retrofit services. The server's root is the setting "galaxy.backend" when it is set
 * (the backend stand-in sets it), else the host's {@link BaseConfigInterceptor#getBaseUrl()}.
 */
public class RetrofitClient {

    /**
     * Proxies keyed by service interface; they belong to retrofitBaseUrl only, so the map is
     * emptied on each rebuild.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static String getBaseUrl() {
        String url = System.getProperty("galaxy.backend");
        if (url == null) {
            BaseConfigInterceptor config = BaseApplication.getInstance().getBaseConfigInterceptor();
            url = config == null ? null : config.getBaseUrl();
        }
        // Neither source gave a root, and failing here stops a Retrofit from being built without a
        // base URL.
        if (url == null) {
            throw new IllegalStateException("the wallet's server is not set");
        }
        // Retrofit requires a base URL that ends in a slash, so a root ending in /api becomes
        // /api/ and one that already ends in a slash is kept as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getAPIService(Class<T> service) {
        String baseUrl = getBaseUrl();
        // The root is checked on every call because the property or the host config can change
        // between calls; an equal root reuses the cached Retrofit.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new CacheInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
            services.clear();
        }
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }
}
