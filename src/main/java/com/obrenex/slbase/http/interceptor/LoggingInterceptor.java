/*
 * An OkHttp interceptor that logs two debug lines: one before the request and one after the
 * answer, with the time taken in milliseconds.
 */
package com.obrenex.slbase.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request and its answer (code, time, body) under the given tag. */
public class LoggingInterceptor implements Interceptor {

    public String tag;

    public LoggingInterceptor(String tag) {
        // A null tag falls back to HttpManager.
        this.tag = tag == null ? "HttpManager" : tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(64 * 1024).string());
        return response;
    }
}
