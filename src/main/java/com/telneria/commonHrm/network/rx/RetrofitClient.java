/*
 * A single client instance owns an OkHttp client with 30-second connect and read timeouts and one
 * Gson shared by all calls. The get, post and upload methods only assemble an OkHttp request.
 * async then runs it on subscription, stamps it with a REQUEST_ID header, and removes any headers
 * stored under that id once the call ends. Errors found while building the request, such as an
 * address OkHttp cannot parse or a missing upload body, come back as an already failed Flowable
 * rather than a thrown exception.
 */
package com.telneria.commonHrm.network.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telneria.commonHrm.network.config.HttpConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HRM modules' HTTP client. Each call answers a Flowable that runs the request on an io
 * thread and delivers on the main thread: an EntityResponse holding the body parsed into the
 * given type, or, when no type is given, the raw JsonResponse. A status other than 2xx ends in
 * a ResponseThrowable carrying the status and the server's message.
 */
public class RetrofitClient {

    /**
     * The holder class is loaded only on the first getInstance call, so the client is built once
     * and only when first needed.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final OkHttpClient mClient;
    private final Gson mGson = new Gson();
    /** Headers of the requests in flight, by REQUEST_ID. */
    private final HashMap<String, Headers> mRequestCacheHeaders = new HashMap<>();

    private RetrofitClient() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BaseInterceptor())
                .build();
    }

    /**
     * Synchronized like the removal in async, because requests finish on io threads while callers
     * may store headers from any thread.
     */
    public synchronized void setRequestCacheHeader(String requestId, Headers headers) {
        mRequestCacheHeaders.put(requestId, headers);
    }

    public final Flowable getAsync(Type parseClass, String url) {
        return getAsync(parseClass, url, null);
    }

    public final Flowable getAsync(Type parseClass, String url, Map<String, ?> params) {
        // The path is made absolute first; a string OkHttp cannot parse becomes an error Flowable
        // with code 404.
        HttpUrl httpUrl = HttpUrl.parse(fullUrl(url));
        if (httpUrl == null) {
            return Flowable.error(new ResultExceptionUtils.ResponseThrowable(404, "请求地址错误:" + url));
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // A null value adds the name with no value, so it appears in the query as the bare
                // name.
                builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        return async(parseClass, new Request.Builder().url(builder.build()).get());
    }

    public final Flowable postAsync(Type parseClass, String url) {
        // With no body given, an empty JSON object is posted.
        return postAsync(parseClass, url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"));
    }

    public final Flowable postAsync(Type parseClass, String url, RequestBody body) {
        return async(parseClass, new Request.Builder().url(fullUrl(url)).post(body));
    }

    /**
     * Posts the request object as JSON (an empty object for null).
     */
    public final Flowable postAsync2(String url, Object request, Type parseType) {
        // For example, a null request posts {} and any other object is serialized by Gson under
        // its field names.
        String json = request == null ? "{}" : mGson.toJson(request);
        return postAsync(parseType, url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    public final Flowable upload(Type parseClass, String url, MultipartBody body, Map<String, String> params, Map<String, String> header) {
        if (body == null) {
            // Checked before the address, so a missing body reports code 400 even when the address
            // is also bad.
            return Flowable.error(new ResultExceptionUtils.ResponseThrowable(400, "没有可上传的文件"));
        }
        HttpUrl httpUrl = HttpUrl.parse(fullUrl(url));
        if (httpUrl == null) {
            return Flowable.error(new ResultExceptionUtils.ResponseThrowable(404, "请求地址错误:" + url));
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).post(body);
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                // header() replaces any earlier value under the same name, and REQUEST_ID, set
                // later in async, overrides a caller's header of that name.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return async(parseClass, builder);
    }

    /** A path without a scheme is taken relative to HttpConfig.BASE_URL. */
    private static String fullUrl(String url) {
        // For example, a path api/x becomes BASE_URL followed by api/x, while null and strings
        // with an http or https scheme pass unchanged. BASE_URL already ends with a slash, so
        // paths should not start with one. It is read on each call, so setBaseUrl affects every
        // later request.
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            return HttpConfig.BASE_URL + url;
        }
        return url;
    }

    private Flowable async(final Type parseClass, final Request.Builder requestBuilder) {
        return Flowable.create(emitter -> {
            // The request is built inside the lambda, so each subscription gets a fresh nanoTime
            // id, even when the same builder is reused.
            String requestId = String.valueOf(System.nanoTime());
            Request request = requestBuilder.header("REQUEST_ID", requestId).build();
            // try-with-resources closes the response on every path, including the early return.
            try (Response response = mClient.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                // The body is read fully as text before any parsing; a missing body counts as
                // empty.
                String body = responseBody == null ? "" : responseBody.string();
                JsonResponse json = new JsonResponse(String.valueOf(response.code()), body);
                // Without a type, any status, 2xx or not, is passed on as a raw JsonResponse for
                // the caller to judge.
                if (parseClass == null) {
                    emitter.onNext(json);
                } else if (!response.isSuccessful()) {
                    // The ServerException cause keeps the raw body, while the message comes from
                    // serverMessage.
                    emitter.onError(new ResultExceptionUtils.ResponseThrowable(
                            new ResultExceptionUtils.ServerException(response.code(), body),
                            response.code(), serverMessage(body, response.code())));
                    // Returning skips onComplete after onError; the finally block still clears the
                    // stored headers.
                    return;
                } else {
                    Object entity;
                    try {
                        // An empty body gives a null entity inside the EntityResponse rather than
                        // an error.
                        entity = TextUtils.isEmpty(body) ? null : mGson.fromJson(body, parseClass);
                    } catch (RuntimeException e) {
                        // Throwing out of the create lambda lets RxJava route this to onError,
                        // where handleException maps it to PARSE_ERROR.
                        throw new ResultExceptionUtils.RxJsonParRxseException(body, e);
                    }
                    emitter.onNext(new EntityResponse<>(entity, json));
                }
                emitter.onComplete();
            } catch (IOException e) {
                // tryOnError drops the error when the subscriber has already gone, instead of
                // passing it to RxJava's global error handler.
                emitter.tryOnError(e);
            } finally {
                synchronized (this) {
                    mRequestCacheHeaders.remove(requestId);
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The "message" of an error body, else the text for the status. */
    private String serverMessage(String body, int code) {
        try {
            // For example, a body {"message":"x"} yields x. An empty body, a body that is not a
            // JSON object, or one without message falls through to getErrMsg, so 503 gives the
            // network error text.
            Map<?, ?> map = mGson.fromJson(body, Map.class);
            if (map != null && map.get("message") != null) {
                return String.valueOf(map.get("message"));
            }
        } catch (RuntimeException ignored) {
        }
        return ResultExceptionUtils.getErrMsg(code);
    }
}
