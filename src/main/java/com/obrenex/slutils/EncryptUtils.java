package com.obrenex.slutils;

import java.util.Map;
import java.util.TreeMap;

/** Request signatures. */
public class EncryptUtils {

    /**
     * The MD5 (upper case) of the non-empty parameters as "k1=v1&k2=v2&" in key order, followed by
     * "key=" and the secret.
     */
    public static String generateSignature(Map<String, String> params, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().trim().isEmpty()) {
                text.append(entry.getKey()).append('=').append(entry.getValue().trim()).append('&');
            }
        }
        text.append("key=").append(key);
        return MD5Utils.getMD5(text.toString()).toUpperCase();
    }
}
