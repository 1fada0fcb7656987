/*
 * OkHttp interceptor that copies each outgoing request and adds a "channel: mobile" header before
 * passing it down the chain. The constructor also assembles a JSON array describing the device and
 * app, and addReqHeader combines that array with the request URL and device token into a JSON
 * object. intercept itself only adds the channel header.
 */
package com.telneria.gwyc.sdk.net;

import android.os.Build;

import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截器
 */

public class BaseInterceptor implements Interceptor {

    /**
     * Device and app description built once in the constructor; null if building it threw.
     */
    private JSONArray mRequestRoute;
    private String okHttpUserAgent;

    public BaseInterceptor() {
        mRequestRoute = obtainReqHead();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder copies the original URL, method, body and headers, so addHeader appends a
        // channel value rather than replacing an existing one.
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        builder.addHeader("channel", "mobile");

        return chain.proceed(builder.build());
    }

    /**
     * Returns five {system, version} pairs: "android" with the SDK level, the device model with
     * the release string, "Dpi" with the screen density, "car_app_" plus the product with the
     * version name, and "App" with the same version name; a JSONException yields null.
     */
    private JSONArray obtainReqHead() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("system", "android");
            jsonObject.put("version", Build.VERSION.SDK);
            jsonArray.put(jsonObject);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("system", Build.MODEL);
            jsonObject1.put("version", Build.VERSION.RELEASE);
            jsonArray.put(jsonObject1);
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("system", "Dpi");
            jsonObject3.put("version", AppHolder.getDpi());
            jsonArray.put(jsonObject3);
            JSONObject jsonObject4 = new JSONObject();
            jsonObject4.put("system", "car_app_" + HttpConfig.getAppProduct());
            jsonObject4.put("version", AppSetting.VERSION_NAME);
            jsonArray.put(jsonObject4);
            JSONObject jsonObject5 = new JSONObject();
            jsonObject5.put("system", "App");
            jsonObject5.put("version", AppSetting.VERSION_NAME);
            jsonArray.put(jsonObject5);
            return jsonArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addReqHeader(Request originalRequest, Request.Builder builder) {

        // Rebuilds the cached array when the constructor's attempt returned null.
        if (mRequestRoute == null) {
            mRequestRoute = obtainReqHead();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (originalRequest != null) {
                jsonObject.put("reqUrl", originalRequest.url().url());
            }
            // Device-Token and Device-Type are added together, and only when a device token
            // exists.
            if (AccessTokenSP.getInstance().getDeviceToken() != null) {
                jsonObject.put("Device-Token", AccessTokenSP.getInstance().getDeviceToken());
                jsonObject.put("Device-Type", "android");
            }
            jsonObject.put("RequestRoute", mRequestRoute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
