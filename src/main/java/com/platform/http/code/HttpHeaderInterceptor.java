package com.platform.http.code;

import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token and open id with each request, and tells the platform's
 * callback when the server answers 401 (the token is no longer valid).
 */
public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        PlatformManager manager = PlatformManager.getInstance();
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(manager.getAccessToken())) {
            builder.header("Authorization", "Bearer " + manager.getAccessToken());
        }
        if (!TextUtils.isEmpty(manager.getOpenId())) {
            builder.header("openId", manager.getOpenId());
        }
        Response response = chain.proceed(builder.build());
        if (response.code() == 401 || answersUnauthorized(response)) {
            manager.onInvalidToken();
        }
        return response;
    }

    /** The servers also answer a refused token with HTTP 200 and code 401 in the JSON body. */
    private static boolean answersUnauthorized(Response response) {
        try {
            String body = response.peekBody(64 * 1024).string();
            return body.startsWith("{") && new JSONObject(body).optInt("code") == 401;
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
