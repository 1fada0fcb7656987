/*
 * Prepares every request sent through the OkHttp client before it goes out. It sets a default
 * channel header, a User-Agent, and a reqHead header holding a JSON object with the request time,
 * the original URL, the login token and a device route array. The finished headers are recorded in
 * RetrofitClient under the request's REQUEST_ID header. Then the URL's scheme, host and port are
 * swapped for those of the current HttpConfig.BASE_URL_API. The device route is built once per
 * instance and reused, and the User-Agent is fetched once and cached.
 */
package com.telneria.module_training.comm.basemodule.network.manager;

import android.os.Build;
import android.text.TextUtils;

import com.telneria.module_training.AppContext;
import com.telneria.module_training.comm.basemodule.network.config.Const;
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig;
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

/**
 * @desc 请求拦截器
 */
public class BaseInterceptor implements Interceptor {

    /**
     * Built during construction; null if building the JSON failed, in which case addReqHeader
     * tries again on the next request.
     */
    private JSONArray mRequestRoute = obtainReqHead();
    private String okHttpUserAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // 未指定渠道时默认为MOBILE
        if (originalRequest.headers() == null || TextUtils.isEmpty(originalRequest.headers().get("channel"))) {
            // Reached only when the caller sent no channel or an empty one, so a caller's value is
            // kept.
            requestBuilder.header("channel", "MOBILE");
        }

        addReqHeader(originalRequest, requestBuilder);

        try {
            if (okHttpUserAgent == null) {
                okHttpUserAgent = HttpConfig.getUserAgent(null);
            }
            requestBuilder.header("User-Agent", okHttpUserAgent);

        } catch (IllegalArgumentException e) {
            // OkHttp rejects header values that contain characters it does not allow; the
            // simplified UA, which lacks the WebView text and device names, then replaces the
            // cached value for all later requests.
            e.printStackTrace();
            try {
                okHttpUserAgent = HttpConfig.getUserAgentWhenError();
                requestBuilder.header("User-Agent", okHttpUserAgent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            // Any other failure sends the request without a custom User-Agent.
            e.printStackTrace();
        }


        Request request = requestBuilder.build();
        // Requests without a REQUEST_ID header give a null key, so they all share one map entry.
        String key = request.headers().get(RetrofitClient.REQUEST_ID);
        // The recorded headers are the final ones, including reqHead and User-Agent.
        RetrofitClient.getInstance().setRequestCacheHeader(key, request.headers());
        // Read on every call, so a later changeBaseUrl redirects requests without rebuilding the
        // client.
        HttpUrl apiUrl = HttpUrl.parse(HttpConfig.BASE_URL_API);
        HttpUrl oldHttpUrl = request.url();
        LALog.e("xx","HttpUrl   " + oldHttpUrl.toString());
        // 替换为BASE_URL_API的scheme、host和port
        HttpUrl newFullUrl = oldHttpUrl.newBuilder()
                .scheme(apiUrl.scheme())
                .host(apiUrl.host())
                .port(apiUrl.port())
                .build();
        return chain.proceed(request.newBuilder().url(newFullUrl).build());
    }

    /**
     * 初始化行程信息
     */
    private JSONArray obtainReqHead() {
        // Route entries, in order: OS with API level, device model with release, screen size,
        // product-tagged version, app version; each is a {system, version} pair.
        try {
            JSONArray requestRoute = new JSONArray();

            JSONObject os = new JSONObject();
            os.put("system", "android");
            os.put("version", Build.VERSION.SDK);
            requestRoute.put(os);

            JSONObject device = new JSONObject();
            device.put("system", Build.MODEL);
            device.put("version", Build.VERSION.RELEASE);
            requestRoute.put(device);

            JSONObject dpi = new JSONObject();
            dpi.put("system", "Dpi");
            // Width and height joined by x, for example 1080x2340.
            dpi.put("version", DensityUtil.getScreenWidth(AppContext.INSTANCE.getApplicationContext()) + "x" + DensityUtil.getScreenHeight(AppContext.INSTANCE.getApplicationContext()));
            requestRoute.put(dpi);

            JSONObject aaVersion = new JSONObject();
            // For example xqf_app_Beta when the package name matches the beta key.
            aaVersion.put("system", "xqf_app_" + HttpConfig.getAppProduct());
            aaVersion.put("version", PackageUtils.getVersionName(AppContext.INSTANCE.getApplicationContext()));
            requestRoute.put(aaVersion);

            JSONObject app = new JSONObject();
            app.put("system", "App");
            app.put("version", PackageUtils.getVersionName(AppContext.INSTANCE.getApplicationContext()));
            requestRoute.put(app);

            return requestRoute;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null on a JSON failure; addReqHeader tries again on the next request.
        return null;
    }

    /**
     * Builds a new reqHead on every call; only the route array is shared across requests.
     */
    private void addReqHeader(Request originalRequest, Request.Builder builder) {
        // Request Route
        if (mRequestRoute == null) {
            mRequestRoute = obtainReqHead();
        }

        // reqHead
        JSONObject reqHead = new JSONObject();
        try {
            reqHead.put("user", "");
            reqHead.put("reqTime", String.valueOf(System.currentTimeMillis()));
            if (originalRequest != null) {
                // This is the URL before intercept rewrites the host.
                reqHead.put("reqUrl", originalRequest.url().url());
            }
            // Android's JSONObject.put removes the key for a null value, so while no token is set
            // the HRM_ACCESS field is absent.
            reqHead.put("HRM_ACCESS", Const.USER_TOKEN);

            reqHead.put("RequestRoute", mRequestRoute);
        } catch (JSONException e) {
            // A failure keeps the fields added so far, and the header is still sent.
            e.printStackTrace();
        }

        // The whole JSON object goes out as a single header value.
        // Characters outside ASCII go as JSON unicode escapes: a header value takes ASCII only.
        StringBuilder head = new StringBuilder();
        for (char c : reqHead.toString().toCharArray()) head.append(c < 0x7f ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        // header() replaces any reqHead the caller set.
        builder.header("reqHead", head.toString());
    }
}
