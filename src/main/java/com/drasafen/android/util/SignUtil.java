package com.drasafen.android.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signature of a pay request: the non-empty parameters as key=value joined by '&' in key order,
 * then "&key=" and the agent's sign key, MD5 in upper-case hex.
 */
public class SignUtil {

    public static String signature(TreeMap<String, String> params, String signKey) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        text.append("key=").append(signKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
