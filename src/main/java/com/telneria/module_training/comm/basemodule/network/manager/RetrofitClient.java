/*
 * Keeps one Retrofit instance for the process, created on the first getInstance call. Its
 * OkHttpClient applies BaseInterceptor then TokenInterceptor, uses a 20 MB disk cache in the app
 * cache directory, and trusts certificates built from two asset files. The Retrofit base URL is
 * fixed at creation, but BaseInterceptor rewrites each request's host from HttpConfig, so requests
 * follow later base URL changes. Alongside the client it keeps a map from REQUEST_ID header values
 * to the headers BaseInterceptor recorded, which callers can read, count and clear entry by entry.
 * Cancelling by tag runs on the AppLauncherUtils handler, not on the caller's thread.
 */
package com.telneria.module_training.comm.basemodule.network.manager;

import android.os.Build;

import com.telneria.module_training.AppContext;
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig;
import com.telneria.module_training.comm.basemodule.utils.AppLauncherUtils;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Header name whose value BaseInterceptor uses as the key into the headers map.
     */
    public final static String REQUEST_ID = "REQUEST_ID";

    private static final String TAG = RetrofitClient.class.getSimpleName();
    private static final String CANCELED = "Canceled";
    private BaseApiService mHttpApiService;
    private Retrofit mRetrofit;
    /**
     * Created on demand by setRequestCacheHeader; volatile so the double-checked creation
     * publishes a fully built map.
     */
    private volatile HashMap<String, Headers> mRequestCacheHeaders;

    private enum RequestMethod {
        GET, POST, DELETE
    }

    /**
     * Runs once, on the first getInstance call; BASE_URL_API is read here as the Retrofit base
     * URL, so it should be set beforehand.
     */
    private RetrofitClient() {
        mRetrofit = new Retrofit.Builder()
                .callFactory(obtainOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .baseUrl(HttpConfig.BASE_URL_API)
                .build();

        // Retrofit generates the implementation of the BaseApiService interface from its
        // annotations.
        mHttpApiService = mRetrofit.create(BaseApiService.class);
    }

    /**
     * 内部类 单例模式
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized only on first access, and the JVM runs that
         * initialization once even with concurrent callers.
         */
        public static RetrofitClient INSTANCE = new RetrofitClient();
    }

    /**
     * 获取单例对象
     */
    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 获取Client
     */
    private OkHttpClient obtainOkHttpClient() {
        OkHttpClient.Builder builder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Application interceptors run in the order they are added, so TokenInterceptor sees
            // the request after BaseInterceptor has set its headers and rewritten the host.
            builder = new OkHttpClient.Builder()
                    // 连接池配置:10个空闲连接，连接存活时间是15分钟
                    .connectionPool(new ConnectionPool(10, 15, TimeUnit.MINUTES))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new BaseInterceptor())
                    .addInterceptor(new TokenInterceptor());
        }

        //生成缓存地址和大小为20MB的缓存对象
        Cache cache = new Cache(AppContext.INSTANCE.getCacheDir(), 20 * 1024 * 1024);

        // Lets OkHttp retry a request on another route after a connection failure.
        builder.retryOnConnectionFailure(true);
        //将缓存用到OKhTTP中
        builder.cache(cache);

        //加信任
        try {
            // The keystore holds only these two certificates, so once the factory is set, server
            // chains must lead to one of them; the system CAs are not included.
            SSLSocketFactory sslSocketFactory = getCertificates(
                    AppContext.INSTANCE.getAssets().open("ALL_CA.cer"),
                    AppContext.INSTANCE.getAssets().open("ONLINE_CA.cer")

            );
            // If getCertificates returns null, the client keeps OkHttp's default trust.
            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory);
            }
        } catch (IOException e) {
            // An IOException while opening either asset also skips the custom factory.
            e.printStackTrace();
        }
        //校验主机名
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform's default hostname check.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        return builder.build();
    }

    /**
     * 得到OKHttpClient.Builder 对象
     */
    public static OkHttpClient.Builder obtainOkHttpClientBuilder() {
        // Same settings as obtainOkHttpClient but without the custom SSL factory, returned unbuilt
        // so callers can add more; each call creates a new BaseInterceptor, TokenInterceptor and
        // Cache over the same directory.
        OkHttpClient.Builder builder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            builder = new OkHttpClient.Builder()
                    // 连接池配置:10个空闲连接，连接存活时间是15分钟
                    .connectionPool(new ConnectionPool(10, 15, TimeUnit.MINUTES))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new BaseInterceptor())
                    .addInterceptor(new TokenInterceptor());
        }

        //生成缓存地址和大小为20MB的缓存对象
        Cache cache = new Cache(AppContext.INSTANCE.getCacheDir(), 20 * 1024 * 1024);

        builder.retryOnConnectionFailure(true);
        //将缓存用到OKhTTP中
        builder.cache(cache);

        //校验主机名
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        return builder;
    }

    /**
     * 根据证书流生成SSLSocketFactory
     */
    private static SSLSocketFactory getCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are "0", "1", ... in argument order.
                String certificateAlias = Integer.toString(index++);
                // A certificate that fails to parse jumps to the outer catch, and the method
                // returns null.
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            //初始化安全套结字工厂
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // No key managers are passed, so no client certificate is offered; the trust managers
            // come from the keystore above.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells obtainOkHttpClient to keep the default trust.
            return null;
        }
    }


    /**
     * 取消某一次请求
     */
    public final void cancelRequestByTag(final Object tag) {
        // Returns at once; the cancellation itself runs later on the AppLauncherUtils handler.
        AppLauncherUtils.mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelTag(tag);
            }
        });
    }


    private void cancelTag(Object tag) {

        if (mRetrofit == null) {
            return;
        }

        okhttp3.Call.Factory factory = mRetrofit.callFactory();
        // Only an OkHttpClient exposes the dispatcher whose calls can be scanned.
        if (!(factory instanceof OkHttpClient)) {
            return;
        }
        OkHttpClient client = (OkHttpClient) factory;
        // Both waiting and in-flight calls are checked, so a matching call is cancelled whichever
        // state it is in.
        for (okhttp3.Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (okhttp3.Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    public HashMap<String, Headers> getRequestCacheHeaders() {
        // Returns the live map, not a copy; null before the first request is recorded.
        return mRequestCacheHeaders;
    }

    public int getCurrentRequestSize() {
        // 0 before any headers have been recorded.
        return null == mRequestCacheHeaders ? 0 : mRequestCacheHeaders.size();
    }

    public void setRequestCacheHeader(String key, Headers headers) {
        // Double-checked creation: the outer test skips the lock once the map exists, and the
        // inner test keeps two threads from both creating it.
        if (null == mRequestCacheHeaders) {
            synchronized (this) {
                if (null == mRequestCacheHeaders) {
                    mRequestCacheHeaders = new HashMap<>();
                }
            }
        }
        synchronized (this) {
            // A repeated key replaces the headers stored earlier.
            mRequestCacheHeaders.put(key, headers);
        }
    }

    public void removeRequestCacheHeader(String key) {
        // Nothing to remove before the first request has been recorded; a key that is absent is
        // likewise ignored.
        if (null == mRequestCacheHeaders) {
            return;
        }
        synchronized (this) {
            if (mRequestCacheHeaders.containsKey(key)) {
                mRequestCacheHeaders.remove(key);
            }
        }
    }

}
