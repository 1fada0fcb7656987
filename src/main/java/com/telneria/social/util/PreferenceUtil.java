/*
 * Keeps a list of InsuranceArea as one Gson JSON string in the "social_preference" file.
 * saveInsuranceArea replaces the whole list, and getInsuranceArea reads it back. The preferences
 * are fetched through SocialUtils' context on every call, so SocialUtils.init must have run first.
 */
package com.telneria.social.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telneria.social.model.InsuranceArea;

import java.util.List;

/**
 * The recently chosen insured places, kept as JSON in the social module's preferences.
 */
public class PreferenceUtil {

    private static final String NAME = "social_preference";
    private static final String KEY_INSURANCE_AREA = "insurance_area";
    private static PreferenceUtil instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return SocialUtils.INSTANCE.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The saved places, newest first; null when none was saved. */
    public List<InsuranceArea> getInsuranceArea() {
        String json = preferences().getString(KEY_INSURANCE_AREA, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so the entries come back as InsuranceArea objects
        // rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<InsuranceArea>>() { }.getType());
    }

    public void saveInsuranceArea(List<InsuranceArea> list) {
        // apply writes in the background, yet a read right after already sees the new string.
        // Saving null stores "null", which reads back as null.
        preferences().edit().putString(KEY_INSURANCE_AREA, new Gson().toJson(list)).apply();
    }
}
