/*
 * Process-wide singleton that owns the Retrofit instance, its OkHttp client and the API service,
 * plus a shared map of the headers each request was sent with. The constructor builds the client
 * first: BaseInterceptor then TokenInterceptor, a 20 MB disk cache and certificates read from
 * assets. It then builds Retrofit over that client, using HttpConfig.BASE_URL_API as it stands at
 * that moment. BaseInterceptor feeds the header map through setRequestCacheHeader, and
 * cancelRequestByTag cancels matching calls on a handler thread.
 */
package com.telneria.core.network.manager;

import android.os.Build;

import com.telneria.core.AppContext;
import com.telneria.core.network.config.HttpConfig;
import com.telneria.core.utils.AppLauncherUtils;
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
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static final String TAG = RetrofitClient.class.getSimpleName();

    private static final String CANCELED = "Canceled";

    private Retrofit mRetrofit;
    private BaseApiService mHttpApiService;
    public static final String REQUEST_ID = "REQUEST_ID";
    //保存每次请求的header
    private volatile HashMap<String, Headers> mRequestCacheHeaders;

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private static class SingletonHolder {
        public static RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private enum RequestMethod {
        GET,
        POST,
        DELETE;
    }

    /**
     * initService needs the mRetrofit that initRetrofit sets, so this order must hold.
     */
    private RetrofitClient() {
        initRetrofit();
        initService();
    }


    /**
     * Same pool, timeouts, interceptors, cache and host check as the app's own client, but without
     * the asset certificates. It is returned unbuilt so callers can add settings.
     */
    public static OkHttpClient.Builder obtainOkHttpClientBuilder() {
        OkHttpClient.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 9) {
            builder = new OkHttpClient.Builder()
                    .connectionPool(new ConnectionPool(10, 15L, TimeUnit.MINUTES))
                    .connectTimeout(20, TimeUnit.SECONDS)//设置超时
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new BaseInterceptor())
                    .addInterceptor(new TokenInterceptor());
        }
        //设置缓存 20M
        Cache cache = new Cache(AppContext.INSTANCE.getCacheDir(), 20 * 1024 * 1024);
        builder
                .retryOnConnectionFailure(true)//错误是否重连
                .cache(cache); //设置缓存

        // The verifier only delegates to the platform's default hostname check.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        
        return builder;
    }

    private OkHttpClient obtainOkHttpClient() {
        OkHttpClient.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 9) {
            // The pool keeps up to 10 idle connections for 15 minutes each. Interceptors run in
            // the order added, so TokenInterceptor sees the headers and URL already set by
            // BaseInterceptor.
            builder = new OkHttpClient.Builder()
                    .connectionPool(new ConnectionPool(10, 15L, TimeUnit.MINUTES))
                    .connectTimeout(20, TimeUnit.SECONDS)//设置超时
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new BaseInterceptor())
                    .addInterceptor(new TokenInterceptor());
        }

        //设置缓存 20M
        Cache cache = new Cache(AppContext.INSTANCE.getCacheDir(), 20 * 1024 * 1024);
        // 20 * 1024 * 1024 = 20,971,520 bytes of response cache in the app cache directory.
        builder
                .retryOnConnectionFailure(true)//错误是否重连
                .cache(cache); //设置缓存

        SSLSocketFactory mSSLSocketFactory = null;
        try {
            // Both assets go to getCertificates, which parses each as an X.509 certificate; an
            // IOException while opening them leaves the factory null.
            InputStream pemKey = AppContext.INSTANCE.getAssets().open("bndxqc.key");
            InputStream pemCrt = AppContext.INSTANCE.getAssets().open("bndxqc.pem");
            mSSLSocketFactory = getCertificates(pemKey, pemCrt);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With a null factory, the client keeps OkHttp's default system trust.
        if(mSSLSocketFactory != null){
            builder.sslSocketFactory(mSSLSocketFactory);
        }
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        return builder.build();
    }

    /**
     * Loads each stream into an empty in-memory key store under aliases 0, 1, and so on. It builds
     * a TLS context whose trust managers accept only those certificates and returns its socket
     * factory; any exception yields null.
     */
    private static SSLSocketFactory getCertificates(InputStream...certificates) {
        try {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, which KeyStore requires before entries can
            // be set.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                final String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The base URL is read only here; later changes reach requests through BaseInterceptor's host
     * swap.
     */
    private void initRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .callFactory(obtainOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .baseUrl(HttpConfig.BASE_URL_API).build();
    }

    private void initService() {
        mHttpApiService = mRetrofit.create(BaseApiService.class);
    }


    /**
     * 取消请求
     */
    public final void cancelRequestByTag(final Object tag) {
        // Returns at once; cancelTag runs later on the thread behind mThreadHandler.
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
        Call.Factory factory = mRetrofit.callFactory();
        if (!(factory instanceof OkHttpClient)) {
            return;
        }

        OkHttpClient client = (OkHttpClient) factory;
        // Both waiting and in-flight calls are checked; tag must be non-null because it is the
        // receiver of equals.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Returns the live map, which is null until the first request is recorded.
     */
    public HashMap<String, Headers> getRequestCacheHeaders() {
        return mRequestCacheHeaders;
    }

    /**
     * Zero before any request has been recorded.
     */
    public int getCurrentRequestSize() {
        return mRequestCacheHeaders != null ? mRequestCacheHeaders.size() : 0;
    }

    /**
     * The map is created lazily with double-checked locking on this client, and volatile makes the
     * new map visible to other threads. Puts also hold the lock, and a repeated key replaces the
     * earlier headers.
     */
    public void setRequestCacheHeader(String key, Headers headers) {
        if (mRequestCacheHeaders == null) {
            synchronized (this) {
                if (mRequestCacheHeaders == null) {
                    mRequestCacheHeaders = new HashMap<>();
                }
            }
        }
        synchronized (this) {
            mRequestCacheHeaders.put(key, headers);
        }
    }

    /**
     * Does nothing if no map exists yet or the key is absent.
     */
    public void removeRequestCacheHeader(String key) {
        if (mRequestCacheHeaders != null) {
            synchronized (this) {
                if (mRequestCacheHeaders.containsKey(key)) {
                    mRequestCacheHeaders.remove(key);
                }
            }
        }
    }


}
