package com.telneria.xfh.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The JSON text as the type; null for empty or malformed text. */
    public static <T> T toModel(String json, Class<T> type) {
        try {
            return json == null ? null : new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
