package com.draredex.baselibrary.utils;

import com.google.gson.Gson;

/** Gson in both directions; a string that does not parse gives null. */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseJson2Obj(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String parseObj2Json(Object obj) {
        return GSON.toJson(obj);
    }
}
