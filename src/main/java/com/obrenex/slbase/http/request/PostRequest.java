/*
 * POST request that sends the params as a form body. The cache strategy is fixed to NET_ONLY.
 * addParam and addBodyMap accept only strings and boxed primitives.
 */
package com.obrenex.slbase.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PostRequest<T> extends AbsRequest<T, PostRequest> {

    public PostRequest(OkHttpClient okHttpClient, String url) {
        super(okHttpClient, url);
        cacheStrategy(NET_ONLY);
    }

    @Override
    public Request buildRequest(Request.Builder builder) {

        FormBody.Builder formBuilder = new FormBody.Builder();

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value is turned into text with String.valueOf, so true becomes true and 5
            // becomes 5.
            formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return builder.url(url).post(formBuilder.build()).build();
    }

    @Override
    public PostRequest addBodyMap(Map<String, Object> map) {

        if (map != null) {
            for (String key : map.keySet()) {
                // Each entry passes the same filter as addParam.
                addParam(key, map.get(key));
            }
        }

        return this;
    }

    @Override
    public PostRequest addParam(String key, Object value) {

        // Null values are dropped; a null key is not checked here.
        if (value == null) return this;

        try {
            if (value.getClass() == String.class) {
                params.put(key, value);
            } else {
                // Boxed primitives expose a static TYPE field. For example, addParam("n", 5) finds
                // Integer.TYPE, which is int, and stores the value. A List has no such field, so
                // the exception is caught and the value is dropped.
                Class clazz = (Class) value.getClass().getField("TYPE").get(null);
                if (clazz.isPrimitive()) { //是基本类型
                    params.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * The argument is ignored, so every call sets NET_ONLY.
     */
    @Override
    public PostRequest cacheStrategy(int cacheStrategy) {
        //只允许网络方式
        return super.cacheStrategy(NET_ONLY);
    }
}
