/*
 * Keeps the environment-dependent base URLs and builds the User-Agent strings sent with HTTP
 * calls. changeBaseUrl, reached through initBaseUrl, maps a package type to API and web roots. It
 * lets the galaxy.backend system property override both and stores the type for getAppProduct.
 * RetrofitClient reads BASE_URL_API once at construction, while BaseInterceptor re-reads it on
 * every request to swap each call's host.
 */
package com.telneria.core.network.config;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.telneria.core.AppContext;
import com.telneria.core.utils.PackageUtils;

import java.util.Locale;

public class HttpConfig {

    /**
     * Stays the dev type until changeBaseUrl runs; getAppProduct derives the product label from
     * it.
     */
    public static String mPackageName = Const.PACKAGENAME_DEV;
    public static String BASE_URL_API = "https://fat-api.example/";
    /**
     * The dev and custom-URL branches of changeBaseUrl leave this at its previous value, which is
     * empty on the first call.
     */
    public static String BASE_URL = "";
    public static String BASE_FILE = "training/";

    /**
     * Built on the first getUserAgent call and then reused, so WebView arguments passed on later
     * calls are ignored.
     */
    private static String mUserAgent;
    private static String mUserAgentWhenError;

    private static String mUserAgentAppname = "xqf-android";

    public static String getUserAgent(WebView webView) {
        AppContext context = AppContext.INSTANCE;
        if (mUserAgent == null) {
            String origin = null;
            try {
                WebView view = webView;
                boolean allocate = false;
                // A throwaway WebView is made only when the caller passes null, and it is
                // destroyed right after its default string is read.
                if (view == null) {
                    view = new WebView(context);
                    allocate = true;
                }
                origin = view.getSettings().getUserAgentString();
                if (allocate) {
                    view.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            origin = TextUtils.isEmpty(origin) ? "" : origin + " ";
            // Example result: "<WebView UA> xqf-android/1.2.0 (Android 13; en_US; Maker
            // Model/product)"; if reading the WebView failed, the result starts at xqf-android.
            mUserAgent = origin
                    + mUserAgentAppname
                    + "/"
                    + PackageUtils.getVersionName(context)
                    + " (Android " + Build.VERSION.RELEASE + "; "
                    + Locale.getDefault().toString() + "; " + Build.MANUFACTURER
                    + " " + Build.MODEL + "/" + Build.PRODUCT + ")";
        }
        return mUserAgent;
    }

    /**
     * Shorter string without the WebView part, manufacturer or model, which BaseInterceptor falls
     * back to when the full one is rejected as a header value; cached like mUserAgent.
     */
    public static String getUserAgentWhenError() {
        if (mUserAgentWhenError == null) {
            mUserAgentWhenError = mUserAgentAppname
                    + "/"
                    + PackageUtils.getVersionName(AppContext.INSTANCE)
                    + " (Android " + Build.VERSION.RELEASE + "; "
                    + Locale.getDefault().toString() + ")";
        }
        return mUserAgentWhenError;
    }

    /**
     * 获取当前的包类型
     *
     * @return
     */
    public static final String getAppProduct() {
        // Any unrecognized type, including a custom URL stored by changeBaseUrl, reports Online.
        if (Const.PACKAGENAME_ONLINE .equals(mPackageName)) {
            return "Online";
        } else if (Const.PACKAGENAME_BETA .equals(mPackageName)) {
            return "Beta";
        } else if (Const.PACKAGENAME_DEV.equals(mPackageName)) {
            return "Dev";
        } else if (Const.PACKAGENAME_TEST.equals(mPackageName)) {
            return "Test";
        } else {
            return "Online";
        }
    }

    /**
     * 初始化请求的Base Url
     * @param packageType
     */
    public static final void initBaseUrl(String packageType) {
        changeBaseUrl(packageType);
    }

    /**
     * 设置BaseUrl（自定义）
     * @param packageType
     */
    public static final void changeBaseUrl(String packageType) {
        // VIDEO_APPID is reset first, so the online ID remains only after the online branch or the
        // address check at the end.
        mPackageName = packageType;
        Const.VIDEO_APPID = "YOUR_VIDEO_APPID";
        if (Const.PACKAGENAME_ONLINE.equals(packageType)) {
            //线上包
            BASE_URL_API = "https://api.example/";
            BASE_URL = "https://web.example/" ;
            Const.VIDEO_APPID = "YOUR_ONLINE_VIDEO_APPID";
        } else if (Const.PACKAGENAME_BETA.equals(packageType)) {
            //灰度包
            BASE_URL_API = "https://uat-api.example/";
            BASE_URL = "https://uat-web.example/";
        } else if (Const.PACKAGENAME_TEST.equals(packageType)) {
            BASE_URL = "https://fat-api.example/";
            BASE_URL_API = "https://fat-api.example/";
        } else if (Const.PACKAGENAME_DEV.equals(packageType)) {
            BASE_URL_API = "http://10.2.106.170:8080/";
        } else {
            BASE_URL_API = packageType;
        }

        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL.
        String backend = System.getProperty("galaxy.backend");
        // Applied after the switch, so it overrides both URLs for every package type.
        if (backend != null) {
            BASE_URL_API = backend;
            BASE_URL = backend;
        }

        // Checked last, so it also sees a URL set by the property.
        if (BASE_URL_API.contains("192.168.19.139")) {
            Const.VIDEO_APPID = "YOUR_ONLINE_VIDEO_APPID";
        }
    }
}
