/*
 * POST request whose body is a JSON string: either the text given to addJsonStr or the params map
 * serialized with fastjson. The cache strategy is fixed to NET_ONLY.
 */
package com.obrenex.slbase.http.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostJsonRequest<T> extends AbsRequest<T, PostJsonRequest> {

    public String jsonBody;

    public PostJsonRequest(OkHttpClient okHttpClient, String url) {
        super(okHttpClient, url);
        cacheStrategy(NET_ONLY);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {

        String jsonStr;

        // A non-empty jsonBody wins, and params are then ignored completely.
        if (TextUtils.isEmpty(jsonBody)) {

            jsonStr = JSON.toJSONString(params);
        } else {
            jsonStr = jsonBody;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return builder.url(url).post(requestBody).build();
    }

    public PostJsonRequest addJsonStr(String jsonStr) {

        this.jsonBody = jsonStr;
        return this;
    }

    /**
     * These overrides only narrow the return type to PostJsonRequest, so chains keep this type.
     */
    @Override
    public PostJsonRequest addBodyMap(Map<String, Object> map) {
        return super.addBodyMap(map);
    }

    @Override
    public PostJsonRequest addParam(String key, Object value) {
        return super.addParam(key, value);
    }

    /**
     * The argument is ignored, so every call sets NET_ONLY.
     */
    @Override
    public PostJsonRequest cacheStrategy(int cacheStrategy) {
        //只允许网络方式
        return super.cacheStrategy(NET_ONLY);
    }
}
