/*
 * Builds a string-keyed parameter map through chained put calls, then returns it or serializes it
 * with Gson into an OkHttp JSON request body. created starts from a new empty HashMap, while the
 * constructor wraps a caller's map, which put then changes in place.
 */
package com.telneria.common.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxMapBuild {
    private Map<String, Object> mMap = null;

    public RxMapBuild(Map<String, Object> map) {
        this.mMap = map;
    }

    public static RxMapBuild created() {
        return new RxMapBuild(new HashMap<>());
    }

    public RxMapBuild put(String key, Object value) {
        // Null or empty keys are dropped silently, so put("", x) leaves the map as it was.
        if(!TextUtils.isEmpty(key)) {
            mMap.put(key, value);
        }
        return this;
    }

    public Map<String, Object> build() {
        return mMap;
    }

    public RequestBody buildRequestBody() {
        Gson gson = new Gson();
        String gsonString = gson.toJson(build());
        return RequestBody.create(MediaType.parse("application/json"), gsonString);
    }

    public RequestBody buildRequestBody(String reqName) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(build());
        // Same body as the no-argument overload, but the JSON is logged under the request name
        // first.
        Logger.d(reqName + ": " + gsonString);
        return RequestBody.create(MediaType.parse("application/json"), gsonString);
    }
}
