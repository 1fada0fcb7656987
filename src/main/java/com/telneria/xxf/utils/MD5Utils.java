/*
 * Hashes a text with MD5 over its UTF-8 bytes and writes the 16-byte digest as hex.
 */
package com.telneria.xxf.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text as 32 lower-case hex digits (used to name downloaded files). */
public class MD5Utils {

    public static String MD5(String text) {
        try {
            // A null text is hashed as the empty string, so null never throws here.
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x keeps a leading zero, so a byte of 5 gives 05 and every byte gives exactly two
            // digits.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
