/*
 * Sets up the HTTP stack for event uploads. init picks a host and app key from an environment code
 * and lets a system property replace the host. It builds an OkHttp client with 30-second timeouts,
 * custom TLS and debug-only body logging, then wraps it in Retrofit with RxJava 2 and Gson. host
 * and appKey live in the companion so BTRequestApi can read appKey as a default argument.
 */
package com.telneria.trackersdk.net

import com.telneria.trackersdk.config.BTConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 请求管理器
 */
class BTRequestManager {

    /**
     * Reading any of these before init throws UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit
    lateinit var okHttpClient: OkHttpClient
    lateinit var requestApi: BTRequestApi

    companion object {
        const val HOST = "https://analytics.tracker.example"
        const val APP_KEY = "YOUR_APP_KEY"
        const val HOST_BETA = "https://experience-analytics.tracker.example"
        const val APP_KEY_BETA = "YOUR_APP_KEY_BETA"
        const val HOST_TEST = "https://test-analytics.tracker.example"
        const val APP_KEY_TEST = ""

        var host = ""
        var appKey = ""

        val instance: BTRequestManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BTRequestManager()
        }
    }

    // env: 2 测试环境, 3 体验环境, 其他为正式环境
    fun init(env: Int = 4) {
        // For example, env 3 selects the beta host and key, while the default 4 or any unlisted
        // code selects production. A galaxy.backend property then replaces only host and leaves
        // appKey as chosen here.
        when (env) {
            2 -> {
                host = HOST_TEST
                appKey = APP_KEY_TEST
            }
            3 -> {
                host = HOST_BETA
                appKey = APP_KEY_BETA
            }
            else -> {
                host = HOST
                appKey = APP_KEY
            }
        }
        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL, which replaces the built-in hosts.
        System.getProperty("galaxy.backend")?.let { host = it }

        // The same trust manager builds the socket factory and is handed to OkHttp alongside it.
        val tm = BTRequestUtils.getDefaultX509TrustManager()

        val builder = OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            sslSocketFactory(
                BTRequestUtils.getDefaultSslSocketFactory(tm),
                tm
            )

            // 设置请求日志打印
            if (BTConfig.instance.isDebug) {
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }

        okHttpClient = builder.build()

        // Retrofit throws here if host is not a valid HTTP URL, which includes a malformed
        // galaxy.backend value.
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(host)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        requestApi = retrofit.create(BTRequestApi::class.java)
    }
}
