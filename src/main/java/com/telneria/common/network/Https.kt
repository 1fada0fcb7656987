/*
 * Builds the SSL socket factory and the matching X509 trust manager that an OkHttp client needs,
 * both from the platform's default trust store.
 */
package com.telneria.common.network

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** TLS for the app's OkHttp client: the system's trusted certificates. */
object Https {

    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun getSslSocketFactory(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * A null KeyStore makes the factory use the system's trusted certificate authorities.
         */
        factory.init(null as KeyStore?)
        /**
         * `first` throws if the factory offers no X509TrustManager.
         */
        val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val context = SSLContext.getInstance("TLS")
        /**
         * No client key managers are set, and the default source of randomness is used.
         */
        context.init(null, arrayOf(trustManager), null)
        return SSLParams(context.socketFactory, trustManager)
    }
}
