package com.drasafen.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    /** The JSON text as the class, or null when it is not such JSON. */
    public static <T> T parse(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
