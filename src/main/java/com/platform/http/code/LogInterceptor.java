package com.platform.http.code;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request's method, URL, answer code and time when the platform was set up with logging on. */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "PlatformHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!PlatformManager.getInstance().isOpenLog()) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + " ms)");
        return response;
    }
}
