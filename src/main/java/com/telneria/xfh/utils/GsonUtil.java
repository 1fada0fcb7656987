/*
 * Turns objects into JSON through one shared Gson, made once when the class loads.
 */
package com.telneria.xfh.utils;

import com.google.gson.Gson;

public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
