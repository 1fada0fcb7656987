package com.lansavio.base.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads one member of a JSON object text: a string as it is, anything else as its JSON text. */
public class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String json, String key) {
        if (json == null) {
            return null;
        }
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
