/*
 * Turns JSON text into one model or a list of models, through one shared Gson instance.
 */
package com.telneria.lib.common.module_base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUitls {

    private static final Gson GSON = new Gson();

    public static <T> T toModel(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> toModels(String json, Class<T> cls) {
        // TypeToken.getParameterized builds List<cls> at run time, so Gson fills the list with cls
        // objects, not generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
