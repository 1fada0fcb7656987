/*
 * Thin wrappers that share a single Gson instance for all JSON conversions.
 */
package com.telneria.commonHrm.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * Takes a Type so that generic targets, such as a list of entities built with a TypeToken,
     * keep their element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
