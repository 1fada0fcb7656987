/*
 * Pairs a built okhttp Request with the caller's id and runs it on the client held by OkHttpUtils.
 * execute blocks the calling thread and returns the raw Response. enqueue runs the call on
 * okhttp's dispatcher and posts the outcome through one shared main-thread Handler, passing the id
 * to each callback.
 */
package com.draredex.baselibrary.okhttp.request.call;

import android.os.Handler;
import android.os.Looper;

import com.draredex.baselibrary.okhttp.OkHttpUtils;
import com.draredex.baselibrary.okhttp.callback.CommonCallback;
import com.draredex.baselibrary.okhttp.exception.CommonException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** One built request: run it now (execute) or enqueue it and get the parsed reply on the main thread. */
public class RequestCall {

    /**
     * Bound to the main looper, so every onResponse and onError posted here runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String id;
    private final Request request;

    public RequestCall(String id, Request request) {
        this.id = id;
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public Call buildCall(CommonCallback<?> callback) {
        // A new Call is created each time, so one RequestCall can be executed or enqueued more
        // than once.
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
    }

    public Response execute() throws IOException {
        // The caller receives the Response unclosed and is responsible for closing it.
        return buildCall(null).execute();
    }

    public <T> void enqueue(CommonCallback<T> callback) {
        callEnqueue(buildCall(callback), callback);
    }

    /**
     * Enqueues call. A 2xx reply parsed into the callback's class goes to onResponse; an HTTP
     * error, an unreadable reply or a network failure goes to onError.
     */
    public <T> void callEnqueue(Call call, final CommonCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A CommonException passes through as it is; any other IOException, such as a
                // timeout or a cancellation, is wrapped so the callback sees a single type.
                final CommonException ce = e instanceof CommonException ? (CommonException) e : new CommonException(e);
                MAIN.post(() -> callback.onError(id, ce));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply is not parsed; the callback gets its status code and reason,
                    // for example code 404.
                    if (!response.isSuccessful()) {
                        final CommonException ce = new CommonException(response.code(), response.message());
                        MAIN.post(() -> callback.onError(id, ce));
                        return;
                    }
                    // Parsing runs on okhttp's background thread, so only the finished result is
                    // posted to the main thread.
                    final T result = callback.parseNetworkResponse(response);
                    MAIN.post(() -> callback.onResponse(id, result));
                } catch (Exception e) {
                    final CommonException ce = new CommonException(e);
                    MAIN.post(() -> callback.onError(id, ce));
                } finally {
                    // Closing in finally releases the connection on every path; by the time a
                    // posted callback runs, the body has already been read in full or abandoned.
                    response.close();
                }
            }
        });
    }
}
