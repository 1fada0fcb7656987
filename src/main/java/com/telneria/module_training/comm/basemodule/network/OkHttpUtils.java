/*
 * Holds one OkHttpClient, created once with the singleton, and every upload passes through
 * BaseInterceptor and then TokenInterceptor. uploadFileAsyn builds a form-data body from the file
 * path, enqueues a POST to the given URL and relays the outcome to the caller's NetCall.
 */
package com.telneria.module_training.comm.basemodule.network;

import com.telneria.module_training.comm.basemodule.network.manager.BaseInterceptor;
import com.telneria.module_training.comm.basemodule.network.manager.TokenInterceptor;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The training uploads outside Retrofit: a file goes up as the multipart part "file", with the
 * training headers and token. The NetCall is answered on OkHttp's thread.
 */
public class OkHttpUtils {

    public interface NetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    /**
     * Because these are application interceptors added in this order, BaseInterceptor sees the
     * request first and TokenInterceptor sees the response first.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new BaseInterceptor())
            .addInterceptor(new TokenInterceptor())
            .build();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public void uploadFileAsyn(String url, String filePath, NetCall netCall) {
        // The file is read only when the body is written, so a bad path shows up as a failed call
        // rather than here.
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // success receives the open Response; OkHttp expects it to be closed, and that is
                // left to the NetCall.
                netCall.success(call, response);
            }
        });
    }
}
