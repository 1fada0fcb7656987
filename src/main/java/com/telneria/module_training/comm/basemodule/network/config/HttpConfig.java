/*
 * Holds the process-wide network settings and builds the User-Agent strings. changeBaseUrl maps an
 * environment key to BASE_URL_API and the video app id. RetrofitClient reads BASE_URL_API once, as
 * its Retrofit base URL, so the value should be set before the client singleton is first used.
 * BaseInterceptor reads it again on every request to rewrite the host, so later changes still
 * redirect traffic. getUserAgent and getUserAgentWhenError build their string on the first call
 * and return the cached value after that, and getAppProduct labels the running build by comparing
 * its package name with the keys in Const.
 */
package com.telneria.module_training.comm.basemodule.network.config;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.telneria.module_training.AppContext;
import com.telneria.commonHrm.utils.PackageUtils;

import java.util.Locale;

public class HttpConfig {

    /**
     * BASE_URL_API 为项目整体接口地址前缀
     */
    public static String BASE_URL_API = "http://192.168.19.107:9202";
    public static String BASE_FILE = "training/";

    /**
     * 无用的主地址  都是整体接口地址前缀  请使用 BASE_URL_API
     */
    public static String BASE_URL = "";

    private static String mUserAgentAppname = "xqf-android";
    /**
     * Built on the first getUserAgent call and reused afterwards.
     */
    private static String mUserAgent;
    private static String mUserAgentWhenError;


    /**
     * UA(User-Agent)    XQF版本将在Android版后追加
     *
     * @param webView WEB容器
     * @return UA
     */
    public static String getUserAgent(WebView webView) {
        // Once the value is cached, later calls return the same string and ignore their webView
        // argument.
        if (mUserAgent == null) {
            AppContext appContext = AppContext.INSTANCE;
            String oriUserAgent = null;
            boolean isNew = false;
            try {
                // With no WebView from the caller, a temporary one is created only to read the
                // platform default UA, then destroyed.
                if (webView == null) {
                    webView = new WebView(appContext);
                    isNew = true;
                }
                oriUserAgent = webView.getSettings().getUserAgentString();
                if (isNew) {
                    webView.destroy();
                }
            } catch (Exception e) {
                // On failure oriUserAgent stays null, so the result starts directly with the app
                // name.
                e.printStackTrace();
            }

            // Example: a default UA "Mozilla/5.0 ...", version 2.3.0 and Android 13 give
            // "Mozilla/5.0 ... xqf-android/2.3.0 (Android 13; zh_CN; Maker Model/product)".
            mUserAgent = (TextUtils.isEmpty(oriUserAgent) ? "" : (oriUserAgent + " "))
                    + HttpConfig.mUserAgentAppname + "/" + PackageUtils.getVersionName(appContext)
                    + " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + "; " + Build.MANUFACTURER + " " + Build.MODEL + "/" + Build.PRODUCT + ")";
        }
        return mUserAgent;
    }

    /**
     * 获取UA出错时使用的简化UA
     */
    public static String getUserAgentWhenError() {
        // Same shape as getUserAgent but without the WebView prefix and device fields;
        // BaseInterceptor uses it when the full value is rejected as a header.
        if (mUserAgentWhenError == null) {
            AppContext appContext = AppContext.INSTANCE;
            mUserAgentWhenError = HttpConfig.mUserAgentAppname + "/" + PackageUtils.getVersionName(appContext)
                    + " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + ")";
        }
        return mUserAgentWhenError;
    }

    /**
     * 根据包名获取产品环境
     */
    public static final String getAppProduct() {
        String packageName = AppContext.INSTANCE.getPackageName();
        if (Const.PACKAGENAME_ONLINE.equals(packageName)) {
            return "Online";
        } else if (Const.PACKAGENAME_BETA.equals(packageName)) {
            return "Beta";
        } else if (Const.PACKAGENAME_DEV.equals(packageName)) {
            return "Dev";
        } else if (Const.PACKAGENAME_TEST.equals(packageName)) {
            return "Test";
        }

        // A package name that matches none of the keys is reported as Online.
        return "Online";
    }

    public static final void initBaseUrl(String url) {
        changeBaseUrl(url);
    }

    /**
     * 根据配置信息改变baseUrl
     */
    public static final void changeBaseUrl(String url) {
        Log.e("HttpConfig", "packageName =  " + url);
        // Reset first so that an earlier online selection does not carry over when switching to
        // another key.
        Const.VIDEO_APPID = "YOUR_VIDEO_APPID";
        if (Const.PACKAGENAME_ONLINE.equals(url)) {
            BASE_URL_API = "https://api.online.example/";
            Const.VIDEO_APPID = "YOUR_ONLINE_VIDEO_APPID";
        } else if (Const.PACKAGENAME_BETA.equals(url)) {
            BASE_URL_API = "https://api.uat.example/";
        } else if (Const.PACKAGENAME_TEST.equals(url)) {
            BASE_URL_API = "https://api.fat.example/";
        } else if (Const.PACKAGENAME_DEV.equals(url)) {
            BASE_URL_API = "http://192.168.19.106:8080/";
        } else {
            // A value matching none of the keys is taken as a literal base URL.
            BASE_URL_API = url;
        }

        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL, which replaces the hosts above.
        String backend = System.getProperty("galaxy.backend");
        // A non-null property wins over every choice above, and a missing trailing slash is added,
        // since Retrofit base URLs must end in one.
        if (backend != null) BASE_URL_API = backend.endsWith("/") ? backend : backend + "/";

        // Checked after the override so it tests the final base URL.
        if (HttpConfig.BASE_URL_API.contains("192.168.19.139")) {
            Const.VIDEO_APPID = "YOUR_ONLINE_VIDEO_APPID";
        }
        Log.e("HttpConfig", "BASE_URL_API =  " + HttpConfig.BASE_URL_API);
    }

}
