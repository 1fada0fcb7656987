/*
 * Opens one private SharedPreferences file by name and offers typed reads and writes over it.
 * String and boolean writes use commit, which writes to disk before returning and reports success.
 * Long writes, remove and clear use apply, which returns at once and writes in the background.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes of one named SharedPreferences file.
 */
public class SharePreferenceUtil {

    private final SharedPreferences sp;

    public SharePreferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key through another type's getter throws ClassCastException, so each key should
     * keep one type.
     */
    public boolean writeStringValue(String key, String value) {
        return sp.edit().putString(key, value).commit();
    }

    public String getStringValue(String key) {
        // A missing key reads as an empty string; missing booleans read as false and missing ints
        // as 0, while the overloads return the given default instead.
        return sp.getString(key, "");
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean writeBooleanValue(String key, boolean value) {
        return sp.edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void writeLongValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLongValue(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
