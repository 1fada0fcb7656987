/*
 * Writes one debug line per call under the tag xfh-http, after the answer arrives.
 */
package com.telneria.xfh.network.interceptors;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request's method, address and answer code. */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logging happens after proceed, so a request that throws, such as on a timeout, leaves no
        // line.
        Response response = chain.proceed(request);
        Log.d("xfh-http", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
