/*
 * Builds a preconfigured OkHttp client builder and a TLS socket factory that trusts only the
 * certificates it is given. The builder gets pooling, 20-second timeouts, a disk cache, three
 * interceptors and TLS settings from Https. It is returned unbuilt, so callers can still change
 * it. The certificate helper returns null when any step fails.
 */
package com.telneria.common.network

import com.telneria.common.BaseApplication
import com.telneria.common.network.interceptor.BaseInterceptor
import com.telneria.common.network.interceptor.TokenInspectInterceptor
import com.telneria.common.network.interceptor.TokenInterceptor
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

fun obtainOkHttpClientBuilder(): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
        .connectionPool(ConnectionPool(10, 15, TimeUnit.MINUTES))
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(BaseInterceptor())
        .addInterceptor(TokenInterceptor())
        .addInterceptor(TokenInspectInterceptor())
    // 20 * 1024 * 1024 = 20,971,520 bytes, so at most 20 MiB of responses are kept in the app's
    // cache directory.
    val cache =
        Cache(BaseApplication.getContext().getCacheDir(), (20 * 1024 * 1024).toLong())
    builder.retryOnConnectionFailure(true)
    builder.cache(cache) // support cache for http

    val https = Https.getSslSocketFactory()
    builder.sslSocketFactory(https.sSLSocketFactory, https.trustManager)
    builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()) //https的主机名验证
    return builder
}

fun getCertificates(vararg certificates: InputStream?): SSLSocketFactory? {
    var sslSocketFactory: SSLSocketFactory? = null
    try {
        val certificateFactory =
            CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty key store, which then holds only the supplied
        // certificates.
        keyStore.load(null)
        for ((index, certificate) in certificates.withIndex()) {
            // Aliases are the argument positions "0", "1" and so on, so each certificate gets its
            // own entry.
            val certificateAlias = index.toString()
            keyStore.setCertificateEntry(
                certificateAlias,
                certificateFactory.generateCertificate(certificate)
            )
            try {
                certificate?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val sslContext = SSLContext.getInstance("TLS")
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
        sslSocketFactory = sslContext.socketFactory
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return sslSocketFactory
}
