/*
 * Collects string key/value pairs, or takes any other object, and turns it into a JSON request
 * body with Gson, logging each body under the given request name before wrapping it. Calls chain,
 * since put returns the same builder.
 */
package com.telneria.commonHrm.network.rx;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a map of string values, or a JSON request body from it.
 */
public class RxMapBuild {
    private final Map<String, String> mMap = new HashMap<>();

    public static RxMapBuild created() {
        return new RxMapBuild();
    }

    /**
     * Null or empty keys are dropped silently; a repeated key replaces the earlier value.
     */
    public RxMapBuild put(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            mMap.put(key, value);
        }
        return this;
    }

    /**
     * Returns the builder's own map, not a copy, so later put calls still change it.
     */
    public Map<String, String> build() {
        return mMap;
    }

    public RequestBody buildRequestBody(String reqName) {
        return toBody(reqName, new Gson().toJson(mMap));
    }

    public RequestBody buildRequestBodyDisableHtmlEscaping(String reqName) {
        return toBody(reqName, new GsonBuilder().disableHtmlEscaping().create().toJson(mMap));
    }

    public RequestBody buildRequestBody(Object request, String reqName) {
        return toBody(reqName, new Gson().toJson(request));
    }

    public RequestBody buildRequestBodyDisableHtmlEscaping(Object request, String reqName) {
        return toBody(reqName, new GsonBuilder().disableHtmlEscaping().create().toJson(request));
    }

    /**
     * Package-private so RxMapBuild2 shares the same logging and content type.
     */
    static RequestBody toBody(String reqName, String json) {
        Log.d("RxMapBuild", reqName + ": " + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
