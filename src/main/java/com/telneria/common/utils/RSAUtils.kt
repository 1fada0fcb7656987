/*
 * Turns a Base64 key string into a PublicKey first; the encrypt method then takes that key and
 * returns Base64 text with no line breaks.
 */
package com.telneria.common.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** RSA with the server's public key (Base64 X.509), PKCS#1 padding, Base64 output. */
object RSAUtils {

    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    @JvmStatic
    fun keyStrToPublicKey(publicKeyStr: String): PublicKey {
        val keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT)
        // The decoded bytes must be an X.509 public key structure, or generatePublic throws
        // InvalidKeySpecException.
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
    }

    @JvmStatic
    fun encryptDataByPublicKey(data: ByteArray, publicKey: PublicKey): String {
        // PKCS#1 padding limits the input to the key size in bytes minus 11: 245 bytes for a
        // 2048-bit key. Longer data throws.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
    }
}
