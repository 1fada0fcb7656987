/*
 * Turns a password into the lower-case hex MD5 digest of its UTF-8 bytes, two digits per byte,
 * giving 32 characters for any non-null input; null gives an empty string.
 */
package com.lansavio.library.h5.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The wallet's passwords leave the app only as their MD5 digest (lower-case hex). */
public class PwdEncryptUtils {

    public static String loginPwdEncrypt(String password) {
        if (password == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The %02x format prints a byte as unsigned, so -1 gives ff and 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
