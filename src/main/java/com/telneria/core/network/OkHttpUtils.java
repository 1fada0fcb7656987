/*
 * Sends GET, form-POST and JSON-POST requests through one shared OkHttpClient and hands each
 * answer to a NetCall on the main thread. Every public call builds a Request, attaches the token
 * through withToken and passes it to enqueue. enqueue reads the whole body on OkHttp's worker
 * thread, then rebuilds the Response around those bytes, so NetCall.success can read the body on
 * the main thread without touching the network. A failed call, a failed body read and an
 * IOException thrown by success all go to failed.
 */
package com.telneria.core.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET, form POST and JSON POST calls outside Retrofit. The answer is read in full off the main thread
 * and handed to the NetCall on the main thread. A token is sent as the Authorization header.
 */
public class OkHttpUtils {

    public interface NetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    /**
     * One instance for the process, so every caller shares the client below and its connection
     * pool.
     */
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public void getDataAsyn(String url, NetCall netCall) {
        getDataAsyn(url, null, netCall);
    }

    /**
     * A null or empty token sends the request with no Authorization header at all.
     */
    public void getDataAsyn(String url, String token, NetCall netCall) {
        enqueue(withToken(new Request.Builder().url(url), token).get().build(), netCall);
    }

    /**
     * params must not be null, since its entries are iterated. A null value is sent as an empty
     * field, so a key with no value still reaches the server as key=.
     */
    public void postDataAsyn(String url, Map<String, String> params, String token, NetCall netCall) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        enqueue(withToken(new Request.Builder().url(url), token).post(form.build()).build(), netCall);
    }

    public void postJsonAsyns(String url, String json, String token, NetCall netCall) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        enqueue(withToken(new Request.Builder().url(url), token).post(body).build(), netCall);
    }

    /**
     * The token is used as the header value exactly as given, with no scheme prefix added.
     */
    private static Request.Builder withToken(Request.Builder builder, String token) {
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    private void enqueue(Request request, NetCall netCall) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on a worker thread, so the callback is moved to the main
                // looper before any UI code runs.
                mainHandler.post(() -> netCall.failed(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                byte[] bytes;
                try {
                    // A response body can be read only once and not on the main thread, so it is
                    // read in full here. A missing body becomes zero bytes.
                    bytes = body == null ? new byte[0] : body.bytes();
                } catch (IOException e) {
                    mainHandler.post(() -> netCall.failed(call, e));
                    return;
                }
                // The copy keeps the code and headers but carries the bytes in memory, with the
                // original content type.
                Response read = response.newBuilder()
                        .body(ResponseBody.create(body == null ? null : body.contentType(), bytes))
                        .build();
                mainHandler.post(() -> {
                    try {
                        // An IOException from the caller's own handling is sent to failed on the
                        // same main-thread pass.
                        netCall.success(call, read);
                    } catch (IOException e) {
                        netCall.failed(call, e);
                    }
                });
            }
        });
    }
}
