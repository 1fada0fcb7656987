/*
 * Splits a URL's query into a map of decoded names and values, kept in the order first seen.
 */
package com.drasafen.android.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** The query parameters of a scanned address (also after a "#/" route). */
public class URLPares {

    public static Map<String, String> getURLRequestParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null) {
            return params;
        }
        // Everything after the first '?' is read, even behind a "#/" route: "a#/p?x=1&y=" gives
        // x→"1" and y→"".
        int q = url.indexOf('?');
        if (q < 0) {
            return params;
        }
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty name are skipped; a repeated name keeps its first
            // position but its last value.
            if (eq > 0) {
                params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    public static String getValueByKeyFromParamsMap(String key, Map<String, String> params) {
        return params == null ? null : params.get(key);
    }
}
