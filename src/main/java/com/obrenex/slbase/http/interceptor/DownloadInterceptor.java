/*
 * An OkHttp interceptor that lets the request go through unchanged and swaps the answer's body for
 * a ProgressResponseBody wrapped around the original, sharing progressListener.
 */
package com.obrenex.slbase.http.interceptor;

import com.obrenex.slbase.http.progress.Progress;
import com.obrenex.slbase.http.progress.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Wraps each downloaded body so that reading it reports progress to the listener. */
public class DownloadInterceptor implements Interceptor {

    public Progress progressListener;

    public DownloadInterceptor(Progress progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Code, headers and request stay as received; only the body is replaced. Progress is
        // reported as the caller reads the body, not here.
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
