package com.telneria.xshop.utils;

import android.net.Uri;

/** Reads an address's query parameters. */
public class UrlParamsUtils {
    /** The value of the query parameter name in url (null when it has none). */
    public static Object getUrlParamValue(String name, String url) {
        if (url == null) return null;
        int hash = url.indexOf('#');
        // A page route after "#" may carry its own query ("...#/page?code=1").
        String query = hash >= 0 && url.indexOf('?', hash) > 0 ? url.substring(url.indexOf('?', hash)) : url;
        return Uri.parse(query.startsWith("?") ? "x:/" + query : query).getQueryParameter(name);
    }
}
