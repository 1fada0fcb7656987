/*
 * Network responses for cacheable requests are rewritten so that OkHttp's cache keeps them. Only
 * responses that carry no caching instruction, or plain no-cache, are changed. The request's
 * Cacheable tag, attached by buildCall, must be present.
 */
package com.obrenex.slbase.http.interceptor;

import com.obrenex.slbase.http.request.Cacheable;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheSaveInterceptor implements Interceptor {
    /**
     * The value is in seconds: 60*60*24*7 = 604800.
     */
    public long maxAge = 60 * 60 * 24 * 7;//默认缓存一周

    public CacheSaveInterceptor() {

    }

    public CacheSaveInterceptor(long maxAge) {
        // Zero or a negative value keeps the one-week default.
        if (maxAge > 0) {
            this.maxAge = maxAge;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originResponse = chain.proceed(request);
        String cacheControl = originResponse.header("Cache-Control");

        Response.Builder builder = originResponse.newBuilder();

        // The request must be cacheable and built with FORCE_NETWORK, as newNetworkCall does, so
        // cache reads and NET_ONLY calls are left untouched. The response header must then be
        // missing or exactly no-cache.
        if (request.tag(Cacheable.class).canCache() && request.cacheControl().toString().equals(CacheControl.FORCE_NETWORK.toString()) && (cacheControl == null || cacheControl.equalsIgnoreCase("no-cache"))) {
            builder.header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma");
        }

        return builder.build();
    }
}
