/*
 * Reads and writes strings and booleans in private SharedPreferences files opened through the
 * application. Calls without a file name use a fixed default file. String calls may also name
 * another file, while boolean calls always use the default one.
 */
package com.obrenex.slutils;

import android.content.Context;
import android.content.SharedPreferences;

/** Shared preferences, in the default file or a named one. */
public class PreferenceUtils {

    /**
     * The file behind every call that names none.
     */
    private static final String DEFAULT_NAME = "sl_preferences";

    private static SharedPreferences prefs(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return AppGlobals.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getString(DEFAULT_NAME, key, defValue);
    }

    public static String getString(String spName, String key, String defValue) {
        return prefs(spName).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_NAME, key, value);
    }

    public static void putString(String spName, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getString sees the new value.
        prefs(spName).edit().putString(key, value).apply();
    }

    /**
     * Booleans are read and written only in the default file.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs(DEFAULT_NAME).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs(DEFAULT_NAME).edit().putBoolean(key, value).apply();
    }
}
