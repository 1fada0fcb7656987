/*
 * Decorates every outgoing OkHttp request and points it at the current API host. intercept adds a
 * default channel header and a User-Agent from HttpConfig. It also adds a reqHead JSON header,
 * which addReqHeader builds from the token, the time, the URL and a device route array prepared in
 * the constructor. It then records the finished headers in RetrofitClient under the REQUEST_ID
 * header value. Finally it replaces scheme, host and port with those of HttpConfig.BASE_URL_API,
 * keeping path and query.
 */
package com.telneria.core.network.manager;

import android.os.Build;
import android.text.TextUtils;

import com.telneria.core.AppContext;
import com.telneria.core.network.config.Const;
import com.telneria.core.network.config.HttpConfig;
import com.telneria.core.utils.DensityUtil;
import com.telneria.core.utils.LALog;
import com.telneria.core.utils.PackageUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseInterceptor implements Interceptor {

    /**
     * Five {system, version} pairs: SDK level, model and release, screen size, product label and
     * app version. Null if building failed, in which case addReqHeader retries on each request.
     */
    private JSONArray mRequestRoute;

    /**
     * Filled on the first success, or with the fallback string after a rejected header, and reused
     * for later requests.
     */
    private String okHttpUserAgent;

    public BaseInterceptor() {
        mRequestRoute = this.obtainReqHead();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // A channel set by the caller is kept; only a missing or empty one becomes MOBILE.
        if(originalRequest.headers() == null || TextUtils.isEmpty(originalRequest.headers().get("channel"))) {
            builder.header("channel", "MOBILE");
        }
        // Uses the original request, so reqUrl holds the URL before the host swap below.
        this.addReqHeader(originalRequest, builder);
        try {
            if (okHttpUserAgent == null) {
                okHttpUserAgent = HttpConfig.getUserAgent(null);
            }
            builder.header("User-Agent", okHttpUserAgent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            try {
                builder.header("User-Agent", okHttpUserAgent = HttpConfig.getUserAgentWhenError());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = builder.build();
        // Requests without a REQUEST_ID header give a null key, so they all share one map entry.
        String key = request.headers().get("REQUEST_ID");
        RetrofitClient.getInstance().setRequestCacheHeader(key, request.headers());

        HttpUrl newBaseUrl = HttpUrl.parse(HttpConfig.BASE_URL_API);
        HttpUrl oldHttpUrl = request.url();
        LALog.e("xx","HttpUrl" + "   "+oldHttpUrl.toString());
        HttpUrl newFullUrl = oldHttpUrl
                .newBuilder()
                .scheme(newBaseUrl.scheme())
                .host(newBaseUrl.host())
                .port(newBaseUrl.port())
                .build();
        return chain.proceed(request.newBuilder().url(newFullUrl).build());
    }


    /**
     * Any JSONException returns null rather than a partial array.
     */
    private JSONArray obtainReqHead() {
        JSONArray reqRoute = null;
        try {
            reqRoute = new JSONArray();
            JSONObject route1 = new JSONObject();
            route1.put("system", "android");
            route1.put("version", Build.VERSION.SDK);
            reqRoute.put(route1);

            JSONObject route2 = new JSONObject();
            route2.put("system", android.os.Build.MODEL);
            route2.put("version", android.os.Build.VERSION.RELEASE);
            reqRoute.put(route2);

            JSONObject route3 = new JSONObject();
            route3.put("system", "Dpi");
            route3.put("version", DensityUtil.getScreenWidth(AppContext.INSTANCE.getApplicationContext()) + "x" +DensityUtil.getScreenHeight(AppContext.INSTANCE.getApplicationContext()));
            reqRoute.put(route3);

            JSONObject route4 = new JSONObject();
            // Product label from HttpConfig.getAppProduct, e.g. xqf_app_Beta for the beta package.
            route4.put("system", "xqf_app_" + HttpConfig.getAppProduct());
            route4.put("version", PackageUtils.getVersionName(AppContext.INSTANCE.getApplicationContext()));
            reqRoute.put(route4);

            final JSONObject route5 = new JSONObject();
            route5.put("system", "App");
            route5.put("version", PackageUtils.getVersionName(AppContext.INSTANCE.getApplicationContext()));
            reqRoute.put(route5);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return reqRoute;
    }

    private void addReqHeader(Request request, Request.Builder reqBuilder) {
        if (mRequestRoute == null) {
            mRequestRoute = this.obtainReqHead();
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("user", "");
            json.put("version", "0.1.0");
            // Milliseconds since the epoch as a string, so the header differs from one request to
            // the next.
            json.put("reqTime", String.valueOf(System.currentTimeMillis()));
            if (request != null) {
                json.put("reqUrl", request.url().url());
            }
            // With no token set, org.json's put with a null value drops the key, so HRM_ACCESS is
            // absent.
            json.put("HRM_ACCESS", Const.USER_TOKEN);
            json.put("RequestRoute", mRequestRoute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Still sent if a put failed partway, with only the fields added before the failure.
        // Characters outside ASCII go as JSON unicode escapes: a header value takes ASCII only.
        StringBuilder head = new StringBuilder();
        for (char c : json.toString().toCharArray()) head.append(c < 0x7f ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        reqBuilder.header("reqHead", head.toString());
    }
}
