/*
 * A chained builder like RxMapBuild but with Object values, so Gson writes numbers, lists and
 * nested objects as JSON types rather than strings; the body goes through RxMapBuild.toBody.
 */
package com.telneria.commonHrm.network.rx;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Like RxMapBuild, for values of any type (numbers, lists, objects).
 */
public class RxMapBuild2 {
    private final Map<String, Object> mMap = new HashMap<>();

    public static RxMapBuild2 created() {
        return new RxMapBuild2();
    }

    /**
     * Empty or null keys are ignored; a repeated key overwrites.
     */
    public RxMapBuild2 put(String key, Object value) {
        if (!TextUtils.isEmpty(key)) {
            mMap.put(key, value);
        }
        return this;
    }

    public Map<String, Object> build() {
        return mMap;
    }

    public RequestBody buildRequestBody(String reqName) {
        return RxMapBuild.toBody(reqName, new Gson().toJson(mMap));
    }
}
