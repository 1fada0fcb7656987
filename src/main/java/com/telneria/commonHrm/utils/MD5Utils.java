/*
 * Hashes text with MD5 and renders the digest as hex.
 */
package com.telneria.commonHrm.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so -1 prints as "ff"; 16
                // digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this path only wraps an unexpected
            // failure.
            throw new IllegalStateException(e);
        }
    }
}
