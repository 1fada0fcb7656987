/*
 * One shared instance sends every request of the signing SDK. Each post, get and upload overload
 * turns its parameters into an OkHttp body and a Request.Builder, and all of them end in call.
 * Nothing is sent until the returned Flowable is subscribed. The only shared mutable state is the
 * request-id header map, and every access to it holds the instance's lock.
 */
package com.telneria.xqy.network.rx;

import com.google.gson.Gson;
import com.telneria.xqy.SignSDK;
import com.telneria.xqy.network.config.APIConfig;
import com.telneria.xqy.models.jsondata.BaseJsonData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The signing SDK's HTTP client. Each call answers a Flowable that sends the request on an io
 * thread when subscribed and delivers on the main thread the answer parsed into the given class.
 * An answer whose code is not 0, or an HTTP failure, ends in a CustomException with the service's
 * message and the address called; with commonHandleError an HTTP 401 is also reported to the host
 * app's provider as a token failure. Creating the client fixes APIConfig's host, so the addresses
 * built after getInstance() are full ones. Map parameters go as a form, any other object as JSON.
 */
public class RetrofitClient {

    /**
     * The media type for JSON bodies, including the "{}" body sent when there are no parameters or
     * no upload body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The holder idiom: the instance is built on the first getInstance() call, and the JVM's class
     * initialisation makes that happen once, even across threads.
     */
    private static class Holder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return Holder.INSTANCE;
    }

    private final OkHttpClient mClient;
    private final Gson mGson = new Gson();
    /**
     * Keyed by request id. Entries are added only through setRequestCacheHeader and removed only
     * in call's finally block, under the same lock.
     */
    private final HashMap<String, Headers> mRequestCacheHeaders = new HashMap<>();

    private RetrofitClient() {
        // Fixes the service's host (APIConfig's address builders read it from then on).
        APIConfig.getBaseUrl();
        // Connects time out after 30 s and reads after 60 s. BaseInterceptor runs on every request
        // this client sends.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new BaseInterceptor())
                .build();
    }

    /**
     * A null id is ignored, and the same id again replaces the earlier headers.
     */
    public synchronized void setRequestCacheHeader(String requestId, Headers headers) {
        if (requestId != null) {
            mRequestCacheHeaders.put(requestId, headers);
        }
    }

    /**
     * Hands out a copy, so callers can iterate over it while requests finish and remove their own
     * entries.
     */
    public synchronized HashMap<String, Headers> getRequestCacheHeaders() {
        return new HashMap<>(mRequestCacheHeaders);
    }

    public synchronized int getCurrentRequestSize() {
        return mRequestCacheHeaders.size();
    }

    public <T extends BaseJsonData> Flowable<T> post(Class<T> cla, String url, Map<String, String> params, Map<String, String> headers) {
        return post(cla, url, params, headers, true);
    }

    public <T extends BaseJsonData> Flowable<T> post(Class<T> cla, String url, Map<String, String> params, Map<String, String> headers, boolean commonHandleError) {
        // Entries with a null value are left out. The map {a:"1", b:null} sends only a=1, and a
        // null map sends an empty form.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        return call(cla, url, builder(url, headers).post(form.build()), commonHandleError);
    }

    public <T extends BaseJsonData> Flowable<T> post(Class<T> cla, String url, Object params, Map<String, String> headers) {
        return post(cla, url, params, headers, true);
    }

    public <T extends BaseJsonData> Flowable<T> post(Class<T> cla, String url, Object params, Map<String, String> headers, boolean commonHandleError) {
        // A null params object sends "{}" rather than Gson's "null", so the body is always a JSON
        // object.
        String json = params == null ? "{}" : mGson.toJson(params);
        return call(cla, url, builder(url, headers).post(RequestBody.create(JSON, json)), commonHandleError);
    }

    public <T extends BaseJsonData> Flowable<T> get(Class<T> cla, String url, Map<String, String> headers, boolean commonHandleError) {
        return call(cla, url, builder(url, headers).get(), commonHandleError);
    }

    /** Posts the body (a multipart file), with the params in the query; showProgress is the caller's. */
    public <T extends BaseJsonData> Flowable<T> upload(Class<T> cla, String url, RequestBody body, Map<String, String> params,
                                                     Map<String, String> headers, boolean showProgress, boolean commonHandleError) {
        // The address is made absolute before parsing. If it cannot be parsed, an error Flowable
        // comes back and no request is made.
        HttpUrl httpUrl = HttpUrl.parse(full(url));
        if (httpUrl == null) {
            return Flowable.error(new CustomException(OtherResultCode.CODE_HTTP_ERROR, "请求地址错误:" + url, url));
        }
        HttpUrl.Builder u = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // url() replaces the address that builder() set, so the query parameters take effect while
        // the headers are kept. A null body becomes an empty JSON object.
        Request.Builder b = builder(url, headers).url(u.build())
                .post(body == null ? RequestBody.create(JSON, "{}") : body);
        return call(cla, url, b, commonHandleError);
    }

    /** An address built before the host was fixed is relative: it is taken against the host. */
    private static String full(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://") ? APIConfig.getBaseUrl() + url : url;
    }

    private static Request.Builder builder(String url, Map<String, String> headers) {
        Request.Builder b = new Request.Builder().url(full(url));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Null header values are skipped. header() replaces any earlier value of the same
                // name.
                if (e.getValue() != null) {
                    b.header(e.getKey(), e.getValue());
                }
            }
        }
        return b;
    }

    private <T extends BaseJsonData> Flowable<T> call(Class<T> cla, String url, Request.Builder builder, boolean commonHandleError) {
        // Worked out once and used as the address in every CustomException this call raises.
        final String address = full(url);
        return Flowable.<T>create(emitter -> {
            // A fresh id on each subscription. header() replaces the REQUEST_ID left on the shared
            // builder by any earlier subscription.
            String requestId = String.valueOf(System.nanoTime());
            Request request = builder.header("REQUEST_ID", requestId).build();
            // try-with-resources closes the response, and with it the body, on every path.
            try (Response response = mClient.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                // The body is read whole. A missing or empty body makes Gson return null, which
                // becomes a parse error unless the HTTP status fails first.
                String text = responseBody == null ? "" : responseBody.string();
                T entity = null;
                // Parse failures are swallowed so that the HTTP status is judged first. A failed
                // status with a non-JSON body still ends in an HTTP error, not a parse error.
                try {
                    entity = mGson.fromJson(text, cla);
                } catch (RuntimeException ignored) {
                }
                if (!response.isSuccessful()) {
                    // The service's message is used when the body parsed. For example, a 500 with
                    // an HTML body falls back to the generic text with 500 in it.
                    String message = entity != null && entity.getMessage() != null ? entity.getMessage() : "网络错误(" + response.code() + ")";
                    // A 401 is reported only when commonHandleError is set and a provider exists.
                    // The report is posted to the main thread because this block runs on an io
                    // thread.
                    if (commonHandleError && response.code() == 401 && SignSDK.getProvider() != null) {
                        String code = String.valueOf(response.code());
                        AndroidSchedulers.mainThread().scheduleDirect(() -> SignSDK.getProvider().onTokenFailure(code, message));
                    }
                    // tryOnError does nothing once the subscriber has cancelled, so a late failure
                    // is not passed to RxJava's global error handler.
                    emitter.tryOnError(new CustomException(response.code(), message, address));
                    return;
                }
                if (entity == null) {
                    emitter.tryOnError(new CustomException(OtherResultCode.CODE_PARSE_ERROR, "数据解析错误", address));
                    return;
                }
                // An HTTP success can still carry a failure code in the envelope. It is then
                // raised with the service's own code and message.
                if (!entity.isSuccess()) {
                    emitter.tryOnError(new CustomException(entity.getCode(), entity.getMessage(), address));
                    return;
                }
                emitter.onNext(entity);
                emitter.onComplete();
            } catch (IOException e) {
                // Connection failures and timeouts surface as IOException and are all reported
                // under one network-error code.
                emitter.tryOnError(new CustomException(OtherResultCode.CODE_NETWORD_ERROR, "网络连接失败", address));
            } finally {
                // Runs after success and failure alike. It removes the entry that
                // setRequestCacheHeader stored under this request's id, if there is one.
                synchronized (this) {
                    mRequestCacheHeaders.remove(requestId);
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
