/*
 * Assembles a fresh OkHttp builder on every call, with pooling, 20-second timeouts, three
 * application interceptors, retry, a disk cache and, when the bundled certificates load, a custom
 * SSL socket factory; callers can still add settings before build(). SocialSDK.mApplication must
 * already be set, since the cache directory and assets come from it.
 */
package com.telneria.social.net.rx

import android.os.Build
import com.telneria.social.SocialSDK
import com.telneria.social.net.SCBaseInterceptor
import com.telneria.social.net.SCTokenInterceptor
import com.telneria.social.net.SSLSocketFactoryHelper
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * @desc    okhttp配置工具类
 *
 */
object SCOkHttpClientHelper {
     fun obtainOkHttpClientBuilder(): OkHttpClient.Builder{
        val okClientBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

            OkHttpClient.Builder()
                .connectionPool(ConnectionPool(10, 15, TimeUnit.MINUTES))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(SCBaseInterceptor())
                .addInterceptor(SCTokenInterceptor())
                .addInterceptor(HttpLoggingInterceptor())
        } else {
            null
        }
        val application = SocialSDK.mApplication
        // HTTP 文件缓存
        val cache = Cache(application!!.cacheDir, 20 * 1024 * 1024)

        okClientBuilder!!.retryOnConnectionFailure(true).cache(cache)

        // Https证书配置，使用自定义证书
        val sslSocketFactory = try {
            // If either certificate fails to open, the IOException leaves the factory null and the
            // builder keeps the platform's default TLS settings.
            val trustStream = mutableListOf(application.assets.open("ALL_CA.cer"))
            trustStream.add(application.assets.open("ONLINE_CA.cer"))
            SSLSocketFactoryHelper.getCertificates(*trustStream.toTypedArray())
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        sslSocketFactory?.let {
            okClientBuilder.sslSocketFactory(sslSocketFactory, SSLSocketFactoryHelper.getX509TrustManager()!!)
        }

        return okClientBuilder
    }

}
