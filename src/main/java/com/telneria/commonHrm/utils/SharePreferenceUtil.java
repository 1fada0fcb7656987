/*
 * Reads and writes values in a named, private SharedPreferences file.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    public static final String SP_NAME_XQF = "sp_xqf";

    private final SharedPreferences mPreferences;

    private SharePreferenceUtil(Context context, String name) {
        // The application context keeps the wrapper from holding an activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtil getInstance(Context context, String name) {
        // Makes a new wrapper on each call; the platform hands back the same underlying
        // preferences for the same name.
        return new SharePreferenceUtil(context, name);
    }

    public String getStringValue(String key) {
        // A missing key reads as "".
        return mPreferences.getString(key, "");
    }

    public void writeStringValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        mPreferences.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }
}
