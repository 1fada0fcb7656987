/*
 * init must run before any put or get, because every method uses the one static SharedPreferences
 * it stores; calling init again switches all later calls to the newly named file. Writes use
 * apply, so the in-memory values change at once and reach disk in the background.
 */
package com.draredex.baselibrary.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in one SharedPreferences file, named at init. */
public class PrefRemember {

    private static SharedPreferences sPreferences;

    public static void init(Context context, String name) {
        sPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }
}
