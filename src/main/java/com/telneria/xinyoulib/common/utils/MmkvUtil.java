package com.telneria.xinyoulib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the chat kit (local names of downloaded files, keyed by message id). Kept in
 * SharedPreferences: MMKV's native library is built for Android devices only and does not load
 * on the JVM the app is hosted on here.
 */
public class MmkvUtil {

    private static SharedPreferences preferences;
    private static final MmkvUtil INSTANCE = new MmkvUtil();

    public static void init(Context context) {
        preferences = context.getSharedPreferences("xy_mmkv", Context.MODE_PRIVATE);
    }

    public static MmkvUtil getInstance() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** A width and height kept under the key (an image's size on screen), or null. */
    public android.util.Pair<Integer, Integer> getPair(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        String[] parts = value.split("x");
        return new android.util.Pair<>(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
    }

    public void putPair(String key, android.util.Pair<Integer, Integer> pair) {
        preferences.edit().putString(key, pair.first + "x" + pair.second).apply();
    }
}
