/*
 * Validates server certificate chains for TLS in three stages: basic checks on the chain and auth
 * type, the platform default trust managers, and a comparison of the leaf certificate with one
 * loaded from app assets. A mismatch in any stage throws CertificateException. The client check
 * has an empty body, and no accepted issuers are returned.
 */
package com.telneria.xqy.network.rx;

import android.text.TextUtils;

import com.telneria.xqy.SignSDK;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new CertificateException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(chain.length > 0)) {
            throw new CertificateException("checkServerTrusted: X509Certificate is empty");
        }
        // Only the exact string ECDHE_RSA passes; for example RSA or ECDHE_ECDSA throws here.
        if (authType == null || !(authType.equals("ECDHE_RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
        }

        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);

            // A CertificateException from any of these is not caught below and ends the check;
            // only factory setup errors are caught.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                ((X509TrustManager)trustManager).checkServerTrusted(chain, authType);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // Pinned certificate from the app assets; the server's leaf must match it
        String keyPubString="";
        String subjectDN="";
        String issuserDN="";
        try {
            X509Certificate ca;
            String asset = "4549148bndxqc.cer";
            if (TextUtils.isEmpty(asset)) {
                return;
            }
            // Opened through the provider's Application assets; try-with-resources closes the
            // stream after parsing.
            try (InputStream cerInputStream = SignSDK.getProvider().getApplication().getAssets().open(asset)) {
                CertificateFactory  certificateFactory = CertificateFactory.getInstance("X.509");
                ca = (X509Certificate)certificateFactory.generateCertificate(cerInputStream);
            }
            PublicKey publicKey = ca.getPublicKey();
            // Hex of the encoded key read as a positive number, e.g. bytes 30 82 give "3082"; the
            // server key uses the same encoding, so the two compare directly.
            keyPubString = new BigInteger(1, publicKey.getEncoded()).toString(16);
            subjectDN = ca.getSubjectDN().getName();
            issuserDN = ca.getIssuerDN().getName();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only the leaf, chain[0], is compared with the pinned certificate.
        X509Certificate responseX509 = chain[0];
        PublicKey responsePublicKey = responseX509.getPublicKey();
        String responsePulicKeyString = new BigInteger(1, responsePublicKey.getEncoded()).toString(16);
        if (!keyPubString.equals(responsePulicKeyString)) {
            throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
        }

        // Names are compared as exact strings from getName(), so both must format identically.
        if (!subjectDN.equals(responseX509.getSubjectDN().getName())) {
            throw new CertificateException("server's subject is not equals to client's subject");
        }
         if (!issuserDN.equals(responseX509.getIssuerDN().getName())) {
            throw new CertificateException("server's issuser is not equals to client's issuser");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
