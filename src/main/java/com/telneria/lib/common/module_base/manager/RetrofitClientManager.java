/*
 * Runs each request asynchronously on the OkHttp client and posts every network outcome to the
 * main thread, so callbacks may touch views. A reply body is parsed as a JSON object whose
 * errCode, message and data become the ResponseBean given to success. A transport error, an
 * unparsable body or a missing errCode goes to failed instead. Success says nothing about
 * errCode's value; callers such as BasePresenter check it.
 */
package com.telneria.lib.common.module_base.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.network.xxp.network.ResponseBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a request bean: its fields as a JSON POST to its requestUrl, the access token as the
 * ALLOCATION_ACCESS header and the access_token parameter. The reply's data reaches the callback
 * as the raw JSON element.
 */
public class RetrofitClientManager {

    private static final RetrofitClientManager INSTANCE = new RetrofitClientManager();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Not final, so setClient can swap it; calls already enqueued stay on the client they were
     * made with.
     */
    private OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RetrofitClientManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** The client the calls go through (its dispatcher decides where they run). */
    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void request(BaseBean bean, IHttpCallBack callBack) {
        HttpUrl url = HttpUrl.parse(bean.requestUrl);
        if (url == null) {
            // Called at once on the caller's thread, unlike the network outcomes, which are posted
            // to the main thread.
            callBack.failed(new ResponseBean<>(-1, "地址无效", null));
            return;
        }
        if (bean.access_token != null) {
            url = url.newBuilder().addQueryParameter("access_token", bean.access_token).build();
        }
        // Gson writes the bean's runtime class, inherited fields included, and leaves null fields
        // out by default.
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, gson.toJson(bean)));
        if (bean.ALLOCATION_ACCESS != null) {
            builder.header("ALLOCATION_ACCESS", bean.ALLOCATION_ACCESS);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, such as a timeout or no connection, maps to code -1.
                main.post(() -> callBack.failed(new ResponseBean<>(-1, "网络异常", null)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBean<JsonElement> reply;
                try {
                    // A malformed body throws JsonSyntaxException, a non-object body
                    // IllegalStateException, and a missing errCode a NullPointerException; each is
                    // a RuntimeException caught below.
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // An absent or JSON-null message becomes ""; data may be null. Example:
                    // {"errCode":200,"data":{...}} becomes (200, "", that object).
                    reply = new ResponseBean<>(json.get("errCode").getAsInt(),
                            json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : "",
                            json.get("data"));
                } catch (RuntimeException e) {
                    // The HTTP status stands as the code here, e.g. a 502 with an HTML page
                    // arrives as failed(502, "数据异常").
                    reply = new ResponseBean<>(response.code(), "数据异常", null);
                    ResponseBean<JsonElement> failed = reply;
                    main.post(() -> callBack.failed(failed));
                    return;
                }
                // Copied to an effectively final local because the lambda can't capture reply,
                // which is assigned twice.
                ResponseBean<JsonElement> done = reply;
                main.post(() -> callBack.success(done));
            }
        });
    }
}
