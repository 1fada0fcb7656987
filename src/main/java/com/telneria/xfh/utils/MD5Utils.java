/*
 * Hashes text with MD5 and gives the digest as hex text.
 */
package com.telneria.xfh.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {
    private MD5Utils() {
    }

    /** The MD5 of the UTF-8 text as 32 lower-case hex digits. */
    public static String getMD5Str(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff keeps a negative byte in 0..255, so each byte gives exactly two
            // digits, e.g. -1 gives "ff".
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected; it surfaces as an
            // unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
