/*
 * Owns the app-wide OkHttp client and its disk cache and hands out request builders bound to that
 * client. init creates a single instance from a Config, and every static helper first calls
 * checkInit, so init must run before any of them. updateConfig derives the cache directory, Cache,
 * timeouts, interceptors and a default header/body pre-request hook from the Config, then builds a
 * fresh client. The request factories each pass a client, the URL and the config's pre-request
 * callback to the request class. The cache helpers locate, test for or wipe cached responses by
 * URL.
 */
package com.obrenex.slbase.http;

import android.text.TextUtils;
import android.util.Log;

import com.obrenex.slbase.http.callback.PreRequestCallback;
import com.obrenex.slbase.http.interceptor.CacheSaveInterceptor;
import com.obrenex.slbase.http.interceptor.LoggingInterceptor;
import com.obrenex.slbase.http.request.AbsRequest;
import com.obrenex.slbase.http.request.DownloadFileRequest;
import com.obrenex.slbase.http.request.GetRequest;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slbase.http.request.PostRequest;
import com.obrenex.slbase.http.request.UploadFileRequest;
import com.obrenex.slutils.FileUtils;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Desp:访问网络管理类
 */
public class HttpManager {

    public static final String TAG = "HttpManager";
    /**
     * Set by init and read by every static helper; null until init runs.
     */
    public static HttpManager instance;

    public Config config;

    public File cacheDir;
    public Cache cache;

    public OkHttpClient okHttpClient;

    public HttpManager(Config config){
        updateConfig(config);
    }

    /**
     * Double-checked creation: only the first call's config is used, and later calls return
     * without touching it. Change settings afterwards through updateConfig on the instance.
     */
    public static void init(Config config) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) instance = new HttpManager(config);
            }
        }
    }

    /**
     * 获取url的cache文件
     */
    public static File getCache(String url) {
        // Builds the path from OkHttp's Cache.key of the URL plus the ".1" suffix inside the cache
        // directory. Unlike hasCache, it does not check that the file exists, and an empty url
        // throws NullPointerException after the init check.
        checkInit();
        Cache cache = instance.cache;
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url == null");
        }
        return new File(cache.directory(), Cache.key(HttpUrl.parse(url)) + ".1");
    }

    public static String getBaseUrl() {
        checkInit();
        return Config.getBaseUrl2(instance.config);
    }

    /**
     * 清空缓存并重新创建Cache
     */
    public static boolean deleteCache() {
        // Wipes the disk cache and swaps in a fresh Cache on the same directory with the
        // configured size. Returns true only when that whole sequence succeeds, and false when
        // there is no cache or a step throws.
        checkInit();
        Cache cache = instance.cache;
        if (cache != null) {
            try {
                File directory = instance.cacheDir;
                cache.delete();
                cache = new Cache(directory, Config.getCacheSize(instance.config));
                instance.cache = cache;
                cache.initialize();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after a failure: if the client's cache is closed, the client is
                // rebuilt around the new cache. Request builders created earlier keep the client
                // they were given.
                if (instance.okHttpClient.cache().isClosed()) {
                    instance.okHttpClient = instance.okHttpClient.newBuilder().cache(cache).build();
                }
            }
        }
        return false;
    }

    public static void cancel(Object tag) {
        // Two passes over the dispatcher, first queued calls and then running ones, comparing each
        // request's tag with equals. Because equals is called on tag, tag must be non-null.
        List<Call> queuedCalls = getOkHttpClient().dispatcher().queuedCalls();
        if (queuedCalls != null) {
            for (Call call : queuedCalls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Log.e(TAG, "从队列的call中移除请求");
                }
            }
        }
        List<Call> runningCalls = getOkHttpClient().dispatcher().runningCalls();
        if (runningCalls != null) {
            for (Call call : runningCalls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Log.e(TAG, "从正在执行的call中移除请求");
                }
            }
        }
    }

    /**
     * Lets the pre-request hook read the manager's current config at request time, not a config
     * captured when the hook was made.
     */
    public static Config configOf(HttpManager instance) {
        return instance.config;
    }

    /**
     * 通用cache校验
     */
    public static boolean hasCache(String url) {
        // Same cache-file lookup as getCache, but it returns whether the file exists, and false
        // when no cache is set. Here the url check runs before the init check.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url == null");
        }
        checkInit();
        if (instance.cache != null) {
            return new File(instance.cache.directory(), Cache.key(HttpUrl.parse(url)) + ".1").exists();
        }
        return false;
    }

    /**
     * 获取OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        checkInit();
        return instance.okHttpClient;
    }

    public static Convert<?> getGlobalConvert() {
        checkInit();
        return Config.getGlobalConvert2(instance.config);
    }

    public static HttpManager getInstance() {
        checkInit();
        return instance;
    }

    /**
     * Guard that every static entry point calls; throws RuntimeException when init has not run.
     */
    public static void checkInit() {
        if (instance == null) throw new RuntimeException("HttpManager must be init first");
    }

    /**
     * 上传文件Request
     */
    public <T> UploadFileRequest<T> uploadFile(String url) {
        // Reads the shared client at call time, and the request keeps that client even if
        // updateConfig later builds a new one.
        return uploadFile(getOkHttpClient(), url);
    }

    /**
     * 上传文件Request
     */
    public <T> UploadFileRequest<T> uploadFile(OkHttpClient okHttpClient, String url) {
        // The cast narrows what addPreRequestCallback returns back to this request type. The
        // callback is read from the config as it is now, so a hook installed by updateConfig is
        // included.
        return (UploadFileRequest<T>) new UploadFileRequest<T>(okHttpClient, url).addPreRequestCallback(Config.getPreRequestCallback(config));
    }

    /**
     * Get Request
     */
    public <T> GetRequest<T> get(String url) {
        return get(getOkHttpClient(), url);
    }

    /**
     * Get Request
     */
    public <T> GetRequest<T> get(OkHttpClient okHttpClient, String url) {
        return (GetRequest<T>) new GetRequest<T>(okHttpClient, url).addPreRequestCallback(Config.getPreRequestCallback(config));
    }

    /**
     * Post 表单Request
     */
    public <T> PostRequest<T> post(String url) {
        return post(getOkHttpClient(), url);
    }

    /**
     * 下载文件Request
     */
    public <T> DownloadFileRequest<T> downloadFile(String url) {
        return downloadFile(getOkHttpClient(), url);
    }

    /**
     * 下载文件Request
     */
    public <T> DownloadFileRequest<T> downloadFile(OkHttpClient okHttpClient, String url) {
        return (DownloadFileRequest<T>) new DownloadFileRequest<T>(okHttpClient, url).addPreRequestCallback(Config.getPreRequestCallback(config));
    }

    /**
     * Post 表单Request
     */
    public <T> PostRequest<T> post(OkHttpClient okHttpClient, String url) {
        return (PostRequest<T>) new PostRequest<T>(okHttpClient, url).addPreRequestCallback(Config.getPreRequestCallback(config));
    }

    /**
     * Post Json Request
     */
    public <T> PostJsonRequest<T> postJson(String url) {
        return postJson(getOkHttpClient(), url);
    }

    /**
     * Post Json Request
     */
    public <T> PostJsonRequest<T> postJson(OkHttpClient okHttpClient, String url) {
        return (PostJsonRequest<T>) new PostJsonRequest<T>(okHttpClient, url).addPreRequestCallback(Config.getPreRequestCallback(config));
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public Config getConfig() {
        return config;
    }

    public void updateConfig(Config config) {
        this.config = config;
        // Uses the config's cacheDir when set, otherwise FileUtils' cache directory for "okCache".
        cacheDir = Config.getCacheDir2(config) == null ? FileUtils.getCacheDir("okCache") : Config.getCacheDir2(config);
        cache = new Cache(cacheDir, Config.getCacheSize(config));
        // Timeouts are applied as seconds, so with Config defaults each is 15 seconds.
        // CacheSaveInterceptor is added as a network interceptor, so OkHttp runs it only for
        // responses that come from the network, not for those served from the cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                //默认添加Cache Intercept
                .addNetworkInterceptor(new CacheSaveInterceptor(Config.getCacheTime(config)))
                .readTimeout(Config.getReadTimeout(config), TimeUnit.SECONDS)
                .writeTimeout(Config.getWriteTimeout(config), TimeUnit.SECONDS)
                .connectTimeout(Config.getConnectTimeout(config), TimeUnit.SECONDS);

        // When the config's debug flag is set, requests are logged under the configured tag.
        // Otherwise Proxy.NO_PROXY makes the client connect directly, ignoring any system proxy.
        if (Config.isDebug(config)) {
            builder.addInterceptor(new LoggingInterceptor(HttpManager.Config.getLogTag(config)));
        } else {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Custom interceptors are added after the logging one, and OkHttp runs application
        // interceptors in the order they were added.
        if (Config.getInterceptors(config) != null) {
            for (Interceptor interceptor : Config.getInterceptors(config)) {
                builder.addInterceptor(interceptor);
            }
        }

        // Installs a hook only when the caller gave none and default headers or bodies exist. The
        // hook is stored in the config, so a later updateConfig with the same config does not
        // install a second one, and a caller-supplied callback replaces this merging entirely.
        if (Config.getPreRequestCallback(this.config) == null && (Config.getDefaultHeaders(this.config) != null || Config.getDefaultBodys(this.config) != null)) {
            Config.setPreRequestCallback2(this.config, new PreRequestCallback() {
                @Override
                public void beforeRequest(AbsRequest absRequest, Request.Builder builder) {
                    // Each request re-reads the default maps, so entries added to the config later
                    // still apply; a null map is skipped.
                    if (Config.getDefaultHeaders(configOf(HttpManager.this)) != null) {
                        absRequest.addHeaderMap(Config.getDefaultHeaders(configOf(HttpManager.this)));
                    }
                    if (Config.getDefaultBodys(configOf(HttpManager.this)) != null) {
                        absRequest.addBodyMap(Config.getDefaultBodys(configOf(HttpManager.this)));
                    }
                }
            });
        }

        // This client writes to the Cache built above, which is the same one getCache, hasCache
        // and deleteCache look in.
        okHttpClient = builder.build();
    }

    /**
     * Fluent settings holder: each setter returns this for chaining, and the static getters let
     * HttpManager read the fields. Client settings only take effect through updateConfig. The
     * default maps and the pre-request callback, however, are read again for each request.
     */
    public static class Config {

        public Convert<?> globalConvert;

        public String baseUrl;

        /** connect timeout */
        public int connectTimeout;
        /** write timeout */
        public int writeTimeout;
        /** read timeout */
        public int readTimeout;
        /** cache time */
        public long cacheTime;

        /** cache dir */
        public File cacheDir;
        /** cache max size */
        public long cacheSize = 1024 * 1024 * 10; //缓存大小

        public boolean debug;
        public String logTag;

        public List<Interceptor> interceptors;
        public PreRequestCallback preRequestCallback;

        public HashMap<String, String> defaultHeaders;
        public HashMap<String, Object> defaultBodys;

        /**
         * Connect, write and read timeouts default to 15, applied as seconds. cacheTime defaults
         * to 0 and debug to false.
         */
        public Config() {
            connectTimeout = 15;
            writeTimeout = 15;
            readTimeout = 15;
        }

        public static File getCacheDir2(Config config) {
            return config.cacheDir;
        }

        /**
         * Defaults to 1024 * 1024 * 10 = 10,485,760 bytes unless setCacheSize changed it.
         */
        public static long getCacheSize(Config config) {
            return config.cacheSize;
        }

        public static HashMap<String, String> getDefaultHeaders(Config config) {
            return config.defaultHeaders;
        }

        public static HashMap<String, Object> getDefaultBodys(Config config) {
            return config.defaultBodys;
        }

        public static Convert<?> getGlobalConvert2(Config config) {
            return config.globalConvert;
        }

        public static String getBaseUrl2(Config config) {
            return config.baseUrl;
        }

        public static int getConnectTimeout(Config config) {
            return config.connectTimeout;
        }

        public static int getWriteTimeout(Config config) {
            return config.writeTimeout;
        }

        public static int getReadTimeout(Config config) {
            return config.readTimeout;
        }

        public static long getCacheTime(Config config) {
            return config.cacheTime;
        }

        public static boolean isDebug(Config config) {
            return config.debug;
        }

        public static String getLogTag(Config config) {
            return config.logTag;
        }

        public static List<Interceptor> getInterceptors(Config config) {
            return config.interceptors;
        }

        public static PreRequestCallback getPreRequestCallback(Config config) {
            return config.preRequestCallback;
        }

        /**
         * Used by updateConfig to store the hook it installs; returns the same callback it stored.
         */
        public static PreRequestCallback setPreRequestCallback2(Config config, PreRequestCallback preRequestCallback) {
            config.preRequestCallback = preRequestCallback;
            return preRequestCallback;
        }

        public Config setGlobalConvert(Convert<?> globalConvert) {
            this.globalConvert = globalConvert;
            return this;
        }

        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Creates the map on first use, and a repeated key overwrites the earlier value.
         */
        public Config addGlobalBody(String key, Object body) {
            if (defaultBodys == null) defaultBodys = new HashMap<>();
            defaultBodys.put(key, body);
            return this;
        }

        public Config addGlobalHeader(String key, String header) {
            if (defaultHeaders == null) defaultHeaders = new HashMap<>();
            defaultHeaders.put(key, header);
            return this;
        }

        /**
         * Interceptors are appended in call order, which becomes their run order once updateConfig
         * adds them.
         */
        public Config addInterceptor(Interceptor interceptor) {
            if (interceptors == null) interceptors = new ArrayList<>();
            interceptors.add(interceptor);
            return this;
        }

        public Config setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Config setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Config setCacheTime(long cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        public Config setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Replaces the whole map rather than merging, discarding anything added earlier through
         * addGlobalBody.
         */
        public Config setDefaultBodys(HashMap<String, Object> defaultBodys) {
            this.defaultBodys = defaultBodys;
            return this;
        }

        public Config setDefaultHeaders(HashMap<String, String> defaultHeaders) {
            this.defaultHeaders = defaultHeaders;
            return this;
        }

        public Config setLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Config setPreRequestCallback(PreRequestCallback preRequestCallback) {
            this.preRequestCallback = preRequestCallback;
            return this;
        }

        public Config setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Config setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

    }

}
