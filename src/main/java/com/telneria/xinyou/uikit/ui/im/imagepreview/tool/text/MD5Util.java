/*
 * Hashes a text to a fixed-length hex name, so the same text always gives the same name.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.text;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text, as 32 lower-case hex digits (a saved file's name). */
public class MD5Util {

    public static String md5Encode(String text) {
        try {
            // UTF-8 makes the bytes, and so the name, independent of the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two zero-padded digits, so 0x0a gives "0a" and 16 bytes give 32
                // digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
