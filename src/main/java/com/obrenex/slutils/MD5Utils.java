/*
 * Hashes text with MD5 and renders the digest as 32 lower-case hex characters. EncryptUtils builds
 * request signatures on this.
 */
package com.obrenex.slutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /** Lower-case hex MD5 of the text's UTF-8 bytes ("" for null). */
    public static String getMD5(String text) {
        if (text == null) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x pads each byte to two digits, so 0x0a becomes "0a" and the result is always 32
            // characters.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path isn't expected to run.
            throw new IllegalStateException(e);
        }
    }
}
