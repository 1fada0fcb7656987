/*
 * Adds app and device identification headers to each OkHttp request. The constructor reads screen
 * size and app version once and builds a route array from them. Each intercept sets a fixed
 * channel header and adds a JSON reqHead with the device token, time, URL and that array. It then
 * lets the SignSDK provider adjust the builder, hands the final headers to RetrofitClient under
 * their REQUEST_ID and proceeds.
 */
package com.telneria.xqy.network.rx;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.telneria.xqy.SignSDK;
import com.telneria.xqy.network.LogUtil;
import com.blankj.utilcode.util.Utils;
import com.telneria.xqy.util.PackageUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseInterceptor implements Interceptor {
    private final int mAppVersionCode;
    private final String mAppVersionName;
    private final String mDpi;
    /**
     * Not final: addReqHeader rebuilds it when obtainReqHead returned null.
     */
    private JSONArray mRequestRoute;

    private final SignSDK.Provider provider;

    public BaseInterceptor() {
        provider = SignSDK.getProvider();
        Application application = Utils.getApp();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        mDpi = dm.widthPixels + "x" + dm.heightPixels;
        mAppVersionCode = PackageUtils.getVersionCode(application);
        mAppVersionName = PackageUtils.getVersionName(application);
        // Must stay after mDpi and mAppVersionName are set, since obtainReqHead reads both; a
        // 1080x2340 screen gives the Dpi entry "1080x2340".
        mRequestRoute = obtainReqHead();
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("channel", "XQYMOBILE");
        addReqHeader(chain.request(),builder);
        // Runs after the base headers are set, so the provider sees them in the builder.
        provider.intercept(builder);
        Request request = builder.build();
        // Not set here, so it comes from the incoming request or the provider; Headers.get returns
        // null when neither set it.
        String requestId = request.headers().get("REQUEST_ID");
        RetrofitClient.getInstance().setRequestCacheHeader(requestId,request.headers());
        return chain.proceed(request);
    }

    /**
     * Five {system, version} entries in fixed order: SDK level, model and release, screen size,
     * product with version name, and App with version name.
     */
    private JSONArray obtainReqHead(){
        try {
            JSONArray array = new JSONArray();
            JSONObject system = new JSONObject();
            system.put("system","android");
            system.put("version",Build.VERSION.SDK);
            array.put(system);
            JSONObject model = new JSONObject();
            model.put("system",Build.MODEL);
            model.put("version",Build.VERSION.RELEASE);
            array.put(model);

            JSONObject dpi = new JSONObject();
            dpi.put("system","Dpi");
            dpi.put("version",mDpi);
            array.put(dpi);

            JSONObject xqy  = new JSONObject();
            xqy.put("system","app_"+provider.getAppProduct());
            xqy.put("version",mAppVersionName);
            array.put(xqy);
            JSONObject app  = new JSONObject();
            app.put("system","App");
            app.put("version",mAppVersionName);
            array.put(app);
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addReqHeader(Request request,Request.Builder builder){
        if(mRequestRoute==null){
            mRequestRoute = obtainReqHead();
        }
        JSONObject object = new JSONObject();
        try {
            // The device token fills both user and requestDevice; reqTime is epoch milliseconds as
            // a string.
            object.put("user", provider.getDeviceToken());
            object.put("reqTime",String.valueOf(System.currentTimeMillis()));
            object.put("requestDevice",provider.getDeviceToken());
            if (request!=null) {
                object.put("reqUrl",request.url().url());
            }
            object.put("RequestRoute",mRequestRoute);
        } catch (JSONException e) {
            LogUtil.i("RxLog",e.toString());
            e.printStackTrace();
        }
        builder.header("reqHead",escapeNonAscii(object.toString()));
    }

    /** Writes characters outside printable ASCII as JSON \\uXXXX escapes so the header value is valid. */
    private static String escapeNonAscii(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c >= 0x7f) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
