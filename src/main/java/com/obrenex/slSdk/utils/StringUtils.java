package com.obrenex.slSdk.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    /** The JSON object's entries (numbers come back as Double); throws on text that is not an object. */
    public static Map<String, Object> getJsonHashMap(String json) {
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        if (map == null) throw new IllegalArgumentException("not a JSON object");
        return map;
    }

    /** True for a plain decimal number such as "12", "-3" or "39.90". */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && str.matches("-?\\d+(\\.\\d+)?");
    }
}
