/*
 * Loads each certificate stream into an empty in-memory KeyStore under the aliases "0", "1" and so
 * on. It builds trust managers from that store and returns a TLS socket factory that uses them.
 * The first X509 trust manager is kept so getX509TrustManager can hand a client the one matching
 * the factory. That works only after a getCertificates call that reached that point.
 */
package com.telneria.social.net

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS that trusts the given certificates (the module's CA files), and the trust manager for them.
 */
object SSLSocketFactoryHelper {

    private var trustManager: X509TrustManager? = null

    fun getCertificates(vararg certificates: InputStream): SSLSocketFactory? {
        return try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // load(null) initialises an empty store, and entries cannot be added before it runs.
            keyStore.load(null)
            val factory = CertificateFactory.getInstance("X.509")
            certificates.forEachIndexed { index, stream ->
                stream.use { keyStore.setCertificateEntry(index.toString(), factory.generateCertificate(it)) }
            }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trust.init(keyStore)
            trustManager = trust.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            val context = SSLContext.getInstance("TLS")
            context.init(null, trust.trustManagers, null)
            context.socketFactory
        } catch (e: Exception) {
            // Any failure, such as an unreadable certificate, returns null instead of throwing.
            null
        }
    }

    fun getX509TrustManager(): X509TrustManager? = trustManager
}
