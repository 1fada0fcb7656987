/*
 * OkHttp interceptor that caches responses for requests marked with the cache_enable header. The
 * header is removed before the request goes out. Each successful body is stored under a key built
 * from the method, URL and request body. When a later call with the same key fails with an
 * IOException, a 200 response is built from the stored body. Unmarked requests pass through
 * untouched.
 */
package com.lansavio.base.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Keeps the last good answer of each call sent with the header "cache_enable: true" (by URL and
 * body) and answers with it when the network fails. {@link #clear()} forgets them, as when the
 * token is no longer valid.
 */
public class CacheInterceptor implements Interceptor {

    private static final String HEADER = "cache_enable";
    /**
     * Static, so it is shared by every instance and every client. It is unbounded and guarded by
     * the class lock.
     */
    private static final Map<String, String> cache = new HashMap<>();

    public static synchronized void clear() {
        cache.clear();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean enabled = "true".equalsIgnoreCase(request.header(HEADER));
        // Removed whether or not it was set, so the server never sees the header.
        request = request.newBuilder().removeHeader(HEADER).build();
        if (!enabled) {
            return chain.proceed(request);
        }
        // The key is built before proceeding, so a failure can still be matched to its stored
        // body.
        String key = key(request);
        try {
            Response response = chain.proceed(request);
            if (response.isSuccessful() && response.body() != null) {
                MediaType type = response.body().contentType();
                // string() reads and closes the body, so the response is rebuilt with a new body
                // made from the stored text and the original content type.
                String body = response.body().string();
                synchronized (CacheInterceptor.class) {
                    cache.put(key, body);
                }
                return response.newBuilder().body(ResponseBody.create(type, body)).build();
            }
            // Error responses such as 404 are returned as they are and are not cached.
            return response;
        } catch (IOException e) {
            String body;
            synchronized (CacheInterceptor.class) {
                body = cache.get(key);
            }
            if (body == null) {
                throw e;
            }
            // The fallback always claims JSON and HTTP/1.1, whatever the original response used;
            // the message "cache" marks it as served from memory.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("cache")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }
    }

    private static String key(Request request) throws IOException {
        Buffer buffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        // For example, a GET with no body gives the method, a space, the URL and a trailing space.
        // Two POSTs to one URL with different bodies get separate entries.
        return request.method() + " " + request.url() + " " + buffer.readUtf8();
    }
}
