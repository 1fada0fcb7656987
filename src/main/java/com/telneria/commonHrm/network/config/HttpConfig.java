package com.telneria.commonHrm.network.config;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.utils.PackageUtils;

import java.util.Locale;

/**
 * Server addresses of the HRM modules, set for an environment by BaseApplication.init.
 */
public class HttpConfig {

    /** A system property naming the server to use instead of the environment's, such as a local one. */
    public static final String SERVER_SETTING = "galaxy.backend";

    /** Dev, Test, Beta or Online. */
    private static String mAppProduct = "Online";
    public static String BASE_URL = "https://hrm-portal.example/";
    public static String BASE_URL_API = BASE_URL + "api/";

    private static String mUserAgent;
    private static String mUserAgentWhenError;
    private static final String mUserAgentAppname = "xqf-android";

    public static void initBaseUrl(String env) {
        mAppProduct = env;
        String server = System.getProperty(SERVER_SETTING);
        if (!TextUtils.isEmpty(server)) {
            setBaseUrl(server);
        } else if ("Dev".equals(env)) {
            setBaseUrl("https://dev.hrm-portal.example/");
        } else if ("Test".equals(env)) {
            setBaseUrl("https://test.hrm-portal.example/");
        } else if ("Beta".equals(env)) {
            setBaseUrl("https://beta.hrm-portal.example/");
        } else {
            setBaseUrl("https://hrm-portal.example/");
        }
    }

    /** Points every HRM request at another server, such as a local one. */
    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        BASE_URL_API = BASE_URL + "api/";
    }

    public static String getAppProduct() {
        return mAppProduct;
    }

    /**
     * The WebView's agent followed by the app's name, version and the device; built once.
     */
    public static String getUserAgent(WebView webView) {
        if (mUserAgent == null) {
            String origin = null;
            try {
                WebView view = webView != null ? webView : new WebView(BaseApplication.application);
                origin = view.getSettings().getUserAgentString();
                if (webView == null) {
                    view.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            origin = TextUtils.isEmpty(origin) ? "" : origin + " ";
            mUserAgent = origin + getUserAgentWhenError().replace(")", "; " + Build.MANUFACTURER
                    + " " + Build.MODEL + "/" + Build.PRODUCT + ")");
        }
        return mUserAgent;
    }

    /** The agent without the WebView part, for when the full one is refused as a header. */
    public static String getUserAgentWhenError() {
        if (mUserAgentWhenError == null) {
            mUserAgentWhenError = mUserAgentAppname + "/"
                    + PackageUtils.getVersionName(BaseApplication.application)
                    + " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + ")";
        }
        return mUserAgentWhenError;
    }

    public static class RequestUrl {
        public static String myPendingList() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.myPendingList);
        }

        public static String myAlreadyList() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.myAlreadyList);
        }

        public static String copyMeUnReadList() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.copyMeUnReadList);
        }

        public static String SendLoadingUrl() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.SendLoadingUrl);
        }

        public static String UrgeTaskUrl() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.smsCuiBan);
        }

        public static String CheckManUrl() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.CheckManUrl);
        }

        /** Length of a leave between two times. */
        public static String AutoTimeUrl() {
            return BASE_URL_API + "hrm-assessment/assessmentRecord/v1.0/getWorkRankManHours";
        }

        /** The model of a flow that is about to start. */
        public static String GetLinkUrl() {
            return BASE_URL_API + "hrm-approval/approval/v1.0/getStartModelInfoV2";
        }

        public static String binFileUpload() {
            return HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.binFileUpload);
        }
    }
}
