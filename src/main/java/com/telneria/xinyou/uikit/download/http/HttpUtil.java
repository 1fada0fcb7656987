package com.telneria.xinyou.uikit.download.http;

import com.telneria.xinyou.uikit.download.task.DownloadTask;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The downloads' HTTP client: a task's request, sent off the main thread. */
public class HttpUtil {

    private final OkHttpClient client;

    private HttpUtil(OkHttpClient client) {
        this.client = client;
    }

    public static HttpUtil with() {
        return with(new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).build());
    }

    public static HttpUtil with(OkHttpClient client) {
        return new HttpUtil(client);
    }

    /** A GET of the address, or a POST of the key as the form field "url" when the task has one. */
    public Call enqueue(DownloadTask task, Callback callback) {
        Request.Builder request = new Request.Builder().url(task.getUrl());
        if (task.getRequestKey() != null) {
            request.post(new FormBody.Builder().add("url", task.getRequestKey()).build());
        }
        if (task.getToken() != null) {
            request.addHeader("Authorization", task.getToken());
        }
        Call call = client.newCall(request.build());
        call.enqueue(callback);
        return call;
    }
}
