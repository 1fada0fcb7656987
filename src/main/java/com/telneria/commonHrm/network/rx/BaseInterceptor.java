/*
 * Adds common headers to every outgoing OkHttp request: a default channel, a reqHead JSON
 * describing the call, the user's access token and the device, and a User-Agent. It then stores
 * the final headers with RetrofitClient under the request's REQUEST_ID before passing the request
 * down the chain. The device route array is built once when the interceptor is created and the
 * User-Agent on first use; both stay in fields and are reused.
 */
package com.telneria.commonHrm.network.rx;

import android.os.Build;
import android.text.TextUtils;

import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.config.HttpConfig;
import com.telneria.commonHrm.utils.PackageUtils;
import com.telneria.commonHrm.utils.ScreenUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：为请求添加公共请求头<p>
 */
public class BaseInterceptor implements Interceptor {
    private String okHttpUserAgent;
    /**
     * Built during construction, so BaseApplication.application must already be set; a null left
     * by a failed build is retried in addReqHeader.
     */
    private JSONArray mRequestRoute = obtainReqHead();
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Sets channel to hrm_app only when the request lacks one, so a call that set its own
        // channel keeps it.
        if (request.headers() == null || TextUtils.isEmpty(request.headers().get("channel"))) {
            builder.header("channel", "hrm_app");
        }

        addReqHeader(request, builder);

        try {

            // Computed once and cached; header() replaces any User-Agent the request already had.
            if (okHttpUserAgent == null) {
                okHttpUserAgent = HttpConfig.getUserAgent(null);
            }
            builder.header("User-Agent", okHttpUserAgent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Reached when getUserAgent or header() throws IllegalArgumentException; the fallback
            // is then cached in okHttpUserAgent, so later requests use it without calling
            // getUserAgent.
            try {
                okHttpUserAgent = HttpConfig.getUserAgentWhenError();
                builder.header("User-Agent", okHttpUserAgent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        request = builder.build();
        // REQUEST_ID is not set here and may be absent, giving null; the stored headers include
        // the ones added above.
        String requestId = request.headers().get("REQUEST_ID");
        RetrofitClient.getInstance().setRequestCacheHeader(requestId, request.headers());
        return chain.proceed(request);
    }

    /**
     * Returns null if any put throws JSONException, discarding the partly built array.
     */
    private JSONArray obtainReqHead() {

        try {
            JSONArray routes = new JSONArray();

            JSONObject android = new JSONObject();
            android.put("system", "android");
            android.put("version", Build.VERSION.SDK);
            routes.put(android);

            JSONObject mod = new JSONObject();
            mod.put("system", Build.MODEL);
            mod.put("version", Build.VERSION.RELEASE);
            routes.put(mod);

            JSONObject dpi = new JSONObject();
            dpi.put("system", "Dpi");
            dpi.put("version", ScreenUtils.getScreenWidth(BaseApplication.application) + "x" + ScreenUtils.getScreenHeight(BaseApplication.application));
            routes.put(dpi);

            JSONObject xqf_app = new JSONObject();
            xqf_app.put("system", "xqf_app_" + HttpConfig.getAppProduct());
            xqf_app.put("version", PackageUtils.getVersionName(BaseApplication.application));
            routes.put(xqf_app);

            JSONObject app = new JSONObject();
            app.put("system", "App");
            app.put("version", PackageUtils.getVersionName(BaseApplication.application));
            routes.put(app);

            return routes;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;


    }
    private void addReqHeader(final Request request, final Request.Builder builder){

        if (mRequestRoute == null) {
            mRequestRoute = obtainReqHead();
        }

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("user", "");
            jsObj.put("reqTime", String.valueOf(System.currentTimeMillis()));
            if ( request != null ) {
                jsObj.put("reqUrl", request.url().url());
            }
            // Read on every request, so a token updated in ApplicationCache goes out with the next
            // call; user is always sent empty.
            jsObj.put("HRM_ACCESS", ApplicationCache.getAccessInfo().access_token);
            jsObj.put("RequestRoute", mRequestRoute);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Characters outside ASCII go as JSON unicode escapes: a header value takes ASCII only.
        StringBuilder head = new StringBuilder();
        for (char c : jsObj.toString().toCharArray()) head.append(c < 0x7f ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        builder.header("reqHead", head.toString());
    }

}
