/*
 * Holds a fluent description of a request and runs it synchronously or asynchronously under one of
 * five cache strategies. The description covers the URL, headers, params, tags, converter and
 * strategy. buildCall turns it into an OkHttp Call: it resolves the base URL, runs the pre-request
 * hooks, applies cache control, headers and tags, calls the subclass's buildRequest, then tags the
 * result with Cacheable. Cache reads force FORCE_CACHE and network calls force FORCE_NETWORK or no
 * cache control. parseResponse converts every result into an HttpResponse according to
 * responseType.
 */
package com.obrenex.slbase.http.request;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.PreRequestCallback;
import com.obrenex.slbase.http.callback.ResponseCallback;
import com.obrenex.slutils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 描述：请求基类
 * Params : T请求成功后返回的类型
 * Params : R请求的类型
 */

public abstract class AbsRequest<T, R extends AbsRequest> implements Cloneable {

    /**
     * Source-only marker on the cacheStrategy parameter. It lists no values, so it does not limit
     * which ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheStrategy {
    }

    /**
     * 只读缓存
     */
    public static final int CACHE_ONLY = 1;

    /**
     * 先读缓存
     */
    public static final int CACHE_FIRST = 2;

    /**
     * 只访问网络
     */
    public static final int NET_ONLY = 3;

    /**
     * 访问网络成功后，再保存缓存
     */
    public static final int NET_CACHE = 4;

    /**
     * 先访问网络，网络访问失败后在读取缓存
     */
    public static final int NET_FIRST = 5;

    /**
     * 缓存key
     */
    public String cacheKey;

    /**
     * 是否使用BaseUrl
     */
    public boolean useBaseUrl = true;

    /**
     * 缓存策略
     */
    public int cacheStrategy = NET_FIRST;

    /**
     * buildCall overwrites this with the resolved absolute URL.
     */
    public String url;
    /**
     * Lets a request whose method is not GET still be tagged as cacheable.
     */
    public boolean shouldSaveCache;
    public OkHttpClient okHttpClient;
    /**
     * Chooses the parse branch in parseResponse. Synchronous execute requires it, and the
     * asynchronous execute overwrites it from the callback's type argument.
     */
    public Type responseType;

    /**
     * Keyed by name, so a second value for the same header replaces the first.
     */
    public final HashMap<String, String> headers = new HashMap<>();
    public final HashMap<String, Object> params = new HashMap<>();
    public List<PreRequestCallback> preRequestCallbacks;
    private static final ExecutorService SHARED_EXECUTOR = Executors.newFixedThreadPool(5);
    /**
     * All requests share one pool of five threads, used only for cache reads in
     * execute(ResponseCallback).
     */
    public final ExecutorService executor = SHARED_EXECUTOR;
    /**
     * At most one tag per class. Each one is copied onto the OkHttp request in buildCall.
     */
    public final Map<Class<?>, Object> tags = new HashMap<>();
    /**
     * When null, parseResponse falls back to HttpManager.getGlobalConvert().
     */
    public Convert<T> converter;

    public AbsRequest(OkHttpClient okhttpClient, String url) {
        this.url = url;
        this.okHttpClient = okhttpClient;
    }

    /**
     * Receives a builder that already holds the cache control, headers, URL and tags. It must
     * return the built request, and the Cacheable tag is added afterwards.
     */
    public abstract Request buildRequest(Request.Builder builder);

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        // Unchecked cast. It holds because each subclass names itself as R.
        return (R) this;
    }

    public R cacheStrategy(@CacheStrategy int cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return (R) this;
    }

    public R responseType(Type type) {
        this.responseType = type;
        return (R) this;
    }

    public R responseType(Class type) {
        this.responseType = type;
        return (R) this;
    }

    public <C> R setConverter(Convert<C> converter) {
        // The raw cast lets a converter of any type C be stored. parseResponse then casts its
        // output to T unchecked.
        this.converter = (Convert) converter;
        return (R) this;
    }

    /**
     * Returns AbsRequest rather than R, so a chain continued after this loses the subclass type.
     */
    public AbsRequest saveCache(boolean shouldSaveCache) {
        this.shouldSaveCache = shouldSaveCache;
        return this;
    }

    public AbsRequest addPreRequestCallback(PreRequestCallback preRequestCallback) {

        if (preRequestCallbacks == null) {
            preRequestCallbacks = new ArrayList<>();
        }

        if (preRequestCallback != null) {
            preRequestCallbacks.add(preRequestCallback);
        }
        return this;
    }

    public R useBaseUrl(boolean useBaseUrl) {
        this.useBaseUrl = useBaseUrl;
        return (R) this;
    }

    public R setUrl(String url) {
        this.url = url;
        return (R) this;
    }

    public R setTag(Object tag) {
        // Stored under Object.class, so a later call replaces the earlier tag.
        setTag(Object.class, tag);
        return (R) this;
    }

    public <TYPE> R setTag(Class<TYPE> type, TYPE tag) {
        // A null tag removes any tag stored for that class.
        if (tag == null) {
            this.tags.remove(type);
        } else {
            this.tags.put(type, tag);
        }
        return (R) this;
    }

    public R addHeader(String key, String value) {

        // A null key or value is dropped without notice.
        if (key != null && value != null) {
            headers.put(key, value);
        }

        return (R) this;
    }

    /**
     * 添加请求头
     */
    public R addHeaderMap(Map<String, String> map) {

        if (map != null) {
            // Entries are copied as given. addHeaders later skips null keys and sends null values
            // as empty strings.
            headers.putAll(map);
        }

        return (R) this;
    }

    /**
     * 添加请求参数
     */
    public R addParam(String key, Object value) {

        if (key != null && value != null) {
            params.put(key, value);
        }

        return (R) this;
    }

    /**
     * 添加请求体
     */
    public R addBodyMap(Map<String, Object> map) {

        if (map != null) {
            // Unlike addParam, null values pass through. GetRequest then renders such a value as
            // the text null.
            params.putAll(map);
        }

        return (R) this;
    }

    public Call newNetworkCall() {
        return buildCall(CacheControl.FORCE_NETWORK);
    }

    /**
     * 构建Call
     */
    public Call buildCall(CacheControl cacheControl) {

        // The base URL is prefixed only to a URL that is not http or https. Because url is
        // overwritten, a second buildCall, such as a cache read followed by a network call, does
        // not prefix it again.
        url = (useBaseUrl && !URLUtil.isNetworkUrl(url)) ? HttpManager.getBaseUrl() + url : url;

        Request.Builder builder = new Request.Builder();

        // The hooks run first. Their cache-control header is then replaced, their headers are kept
        // alongside the ones added by addHeaders, and any URL they set is replaced by builder.url
        // below.
        if (preRequestCallbacks != null) {
            for (PreRequestCallback preRequestCallback : preRequestCallbacks) {
                preRequestCallback.beforeRequest(this, builder);
            }
        }

        if (cacheControl != null) {
            // Null leaves OkHttp's default cache behaviour, which NET_ONLY uses.
            builder.cacheControl(cacheControl);
        }

        addHeaders(builder);
        builder.url(url);

        if (!tags.isEmpty()) {
            for (Map.Entry<Class<?>, Object> entry : tags.entrySet()) {
                builder.tag((Class<? super Object>) entry.getKey(), entry.getValue());
            }
        }

        Request request = buildRequest(builder);

        // The CacheSaveInterceptor reads this flag.
        final boolean cacheable = request.method().equalsIgnoreCase("GET") || shouldSaveCache;

        // The tag is added after buildRequest, so a subclass cannot override it.
        request = request.newBuilder().tag(Cacheable.class, new Cacheable() {
            @Override
            public boolean canCache() {
                return cacheable;
            }
        }).build();

        return okHttpClient.newCall(request);
    }

    /**
     * 异步执行
     */
    public void execute(final ResponseCallback responseCallback) {

        if (responseCallback != null) {
            // The callback's class must directly extend a parameterized type. An anonymous
            // subclass of ResponseCallbackOnUiThread<User> yields User here; any other shape fails
            // the cast.
            Type genType = responseCallback.getClass().getGenericSuperclass();
            this.responseType = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }

        //在发送请求前读缓存
        if (cacheStrategy == CACHE_ONLY || cacheStrategy == CACHE_FIRST) {
            // readCache blocks on call.execute(), so it runs on the shared pool instead of the
            // caller's thread.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    HttpResponse<T> response = readCache();

                    if (responseCallback != null) {
                        if (response.success) {
                            responseCallback.onSuccess(response);
                        } else {
                            responseCallback.onError(response);
                        }
                    }
                }
            });
        }

        Call call;

        // CACHE_ONLY stops after the cache read, and NET_ONLY sends no cache control. CACHE_FIRST,
        // NET_CACHE and NET_FIRST all force the network.
        if (cacheStrategy == CACHE_ONLY) {
            return;
        } else if (cacheStrategy == NET_ONLY) {
            call = buildCall(null);
        } else {
            call = newNetworkCall();
        }

        //添加网络请求
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                //如果是CACHE_FIRST 则不用再回调，因为缓存那里已经回调了
                if (responseCallback != null && cacheStrategy != CACHE_FIRST) {
                    //如果是网络失败后从缓存中取数据
                    if (cacheStrategy == NET_FIRST) {
                        // This runs on OkHttp's callback thread. If the cache read also fails, the
                        // network error is reported rather than the cache error.
                        HttpResponse<T> response = readCache();
                        if (response.success) {
                            responseCallback.onSuccess(response);
                        } else {
                            responseCallback.onError(HttpResponse.<T>buildErrorResponse(e.getMessage()));
                        }
                    } else {
                        responseCallback.onError(HttpResponse.<T>buildErrorResponse(e.getMessage()));
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //如果是CACHE_FIRST 则不用再回调
                if (responseCallback != null && cacheStrategy != CACHE_FIRST) {
                    // An HTTP error or a parse failure is routed through onFailure, so NET_FIRST
                    // also falls back to the cache in those cases.
                    HttpResponse<T> fResponse = parseResponse(response);
                    if (!fResponse.success) {
                        onFailure(call, new IOException(fResponse.message));
                    } else {
                        responseCallback.onSuccess(fResponse);
                    }
                } else {
                    // Reads the body fully so the cache is written and the connection released.
                    response.body().bytes();
                }
            }
        });

    }

    /**
     * 同步执行
     */
    public HttpResponse<T> execute() {

        // No callback exists here to infer the type from.
        if (responseType == null) {
            throw new RuntimeException("同步方法,responseType必须设置");
        }

        HttpResponse<T> response;

        // NET_CACHE and any unknown value take the default branch, a forced network request.
        switch (cacheStrategy) {
            case CACHE_ONLY:
                response = readCache();
                break;
            case CACHE_FIRST:
                // The network request is still sent so that the cache can be refreshed, but its
                // result is discarded.
                response = readCacheThenNetwork();
                break;
            case NET_ONLY:
                response = executeNetworkOnly();
                break;
            case NET_FIRST:
                response = executeNetworkFirst();
                break;
            default:
                response = performRequest();
        }

        return response;
    }

    public AbsRequest clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the clone shares the headers, params and tags maps and the
        // callback list with the original.
        return (AbsRequest<T, R>) super.clone();
    }

    /**
     * Uses addHeader rather than header, so a header already set by a pre-request hook stays
     * alongside the one added here.
     */
    private void addHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            //去除key为null的时候
            if (entry.getKey() == null) {
                continue;
            }

            String value = entry.getValue();

            if (value == null) {
                value = "";
            }
            try {
                // OkHttp rejects names and values with illegal characters. Such a header is
                // skipped instead of failing the request.
                builder.addHeader(entry.getKey(), value);
            } catch (Exception e) {
                //去除Header cannot be null.
                e.printStackTrace();
            }
        }
    }

    /**
     * 同步请求服务器
     */
    private HttpResponse<T> executeNetworkOnly() {

        Call call = buildCall(null);

        HttpResponse<T> response;
        try {
            // Only IOException is caught here, whereas performRequest catches any Exception.
            response = parseResponse(call.execute());
        } catch (IOException e) {
            response = HttpResponse.buildErrorResponse(e.getMessage());
        }

        return response;
    }

    /**
     * 先请求服务器再读缓存，如果服务器结果失败
     */
    private HttpResponse<T> executeNetworkFirst() {
        HttpResponse<T> response = performRequest();
        // Any failure, including a parse failure, triggers the cache read. The cache result,
        // success or not, replaces the network result.
        return response.success ? response : readCache();
    }

    /**
     * 执行请求
     */
    private HttpResponse<T> performRequest() {

        HttpResponse<T> response;

        try {
            Call call = newNetworkCall();

            final Response okResponse = call.execute();

            response = parseResponse(okResponse);

        } catch (Exception e) {
            // Covers a malformed URL or a parse exception, not only I/O failures.
            response = HttpResponse.buildErrorResponse(e.getMessage());
        }

        return response;
    }

    /**
     * 先读返回缓存中数据，然后发起网络请求
     */
    private HttpResponse<T> readCacheThenNetwork() {

        HttpResponse<T> response = readCache();

        performRequest();

        return response;
    }

    /**
     * 读取缓存
     */
    private HttpResponse<T> readCache() {

        // These defaults survive only on the IOException path, where status stays 304 and success
        // becomes false.
        HttpResponse<T> response = new HttpResponse<>();
        response.status = 304;
        response.message = "read cache success";
        response.success = true;

        // When nothing is cached, OkHttp answers FORCE_CACHE with a 504 response rather than
        // throwing. That case therefore reaches parseResponse as an HTTP error.
        Call call = buildCall(CacheControl.FORCE_CACHE);

        try {
            final Response cacheResponse = call.execute();

            response = parseResponse(cacheResponse);
            // True when no network response was involved.
            response.fromCache = cacheResponse.networkResponse() == null;
        } catch (IOException e) {
            response.message = e.getMessage();
            response.success = false;
        }

        return response;
    }

    private HttpResponse<T> parseResponse(Response okResponse) {

        HttpResponse<T> response = null;
        String message = null;

        try {
            boolean isSuccessful = okResponse.isSuccessful();

            Convert convert = converter == null ? HttpManager.getGlobalConvert() : converter;

            if (!isSuccessful) {
                // Reading the body consumes it. A 404 becomes error code:404 followed by the body
                // text.
                String errorMsg = "error code:" + okResponse.code() + " body:" + okResponse.body().string();
                return HttpResponse.buildErrorResponse(errorMsg);
            }

            if (responseType != null) {
                response = new HttpResponse<>();
                response.status = okResponse.code();

                if (responseType == InputStream.class) {
                    // The stream is left open and is the caller's to read and close.
                    response.body = (T) okResponse.body().byteStream();
                } else if (responseType == byte[].class) {
                    response.body = (T) okResponse.body().bytes();
                } else if (responseType == JSONObject.class) {
                    response.body = (T) new JSONObject(okResponse.body().string());
                } else if (responseType == String.class) {
                    response.body = (T) okResponse.body().string();
                } else {
                    response.body = (T) convert.convert(okResponse.body().string(), responseType);
                }

                // A converter that returns null makes the response a failure whose message stays
                // null.
                response.success = response.body != null;
            } else {
                message = "convert type is null";
            }
        } catch (Exception e) {
            message = e.getMessage();

            // Once a response object exists, an exception marks it failed with a fixed message.
            // Before that, the exception text feeds buildErrorResponse below.
            if (response != null) {
                response.message = "解析数据异常";
                response.success = false;
            }
        }

        if (!TextUtils.isEmpty(message)) {
            LogUtils.e("解析数据异常:" + message + " responseUrl:" + okResponse.request().url());
        }

        if (response == null) {
            response = HttpResponse.buildErrorResponse(message);
        }

        return response;
    }
}
