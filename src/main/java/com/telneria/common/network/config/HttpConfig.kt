package com.telneria.common.network.config

import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.telneria.common.constant.CommonConstant
import com.telneria.common.utils.PackageUtils
import java.util.Locale

/**
 * Base URLs of the app's servers and its User-Agent. Every base URL is built from one root, which
 * initBaseUrl picks by the installed package (dev, test, beta or online build).
 */
object HttpConfig {

    /** First path segment that AuthorizationInterceptor puts in front of each request path. */
    const val BASE_FILE = "api"

    private const val ROOT_DEV = "https://dev-gateway.example/"
    private const val ROOT_TEST = "https://test-gateway.example/"
    private const val ROOT_BETA = "https://beta-gateway.example/"
    private const val ROOT_ONLINE = "https://gateway.example/"

    /** Workflow APIs (`workflow/v2/...`), the default Retrofit. */
    var BASE_URL = ROOT_ONLINE
        private set

    /** Login APIs (`oauth2-zt/...`), the Retrofit named "RetrofitRaw". */
    var BASE_URL_RAW = ROOT_ONLINE
        private set

    /** Folder of the legal pages (`aboutUs.html`, `law.html`). */
    var LAW_ABOUT_URL = ROOT_ONLINE + "law/"
        private set

    private const val USER_AGENT_APP_NAME = "xqf-android"
    private var mUserAgent: String? = null
    private var mUserAgentWhenError: String? = null

    fun initBaseUrl(packageName: String) {
        // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL.
        System.getProperty("galaxy.backend")?.let { setRoot(it); return }
        setRoot(
            when (packageName) {
                CommonConstant.PACKAGENAME_DEV -> ROOT_DEV
                CommonConstant.PACKAGENAME_TEST -> ROOT_TEST
                CommonConstant.PACKAGENAME_BETA -> ROOT_BETA
                else -> ROOT_ONLINE
            }
        )
    }

    /** The one place the base URLs are derived from the root (which ends with "/"). */
    private fun setRoot(root: String) {
        BASE_URL = root
        BASE_URL_RAW = root
        LAW_ABOUT_URL = root + "law/"
    }

    /**
     * The WebView's agent followed by the app's name and version and the device, computed once.
     * Throws IllegalArgumentException when the agent holds characters a header can't carry.
     */
    fun getUserAgent(webView: WebView?): String {
        mUserAgent?.let { return it }
        val context = Utils.getApp()
        var userAgent: String? = null
        try {
            val view = webView ?: WebView(context)
            userAgent = view.settings.userAgentString
            if (webView == null) view.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val agent = (if (TextUtils.isEmpty(userAgent)) "" else "$userAgent ") +
            USER_AGENT_APP_NAME + "/" + PackageUtils.getVersionName(context) +
            " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + "; " +
            Build.MANUFACTURER + " " + Build.MODEL + "/" + Build.PRODUCT + ")"
        checkHeaderValue(agent)
        mUserAgent = agent
        return agent
    }

    /** A shorter agent without the WebView part and the device model. */
    fun getUserAgentWhenError(): String {
        mUserAgentWhenError?.let { return it }
        val agent = USER_AGENT_APP_NAME + "/" + PackageUtils.getVersionName(Utils.getApp()) +
            " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + ")"
        mUserAgentWhenError = agent
        return agent
    }

    private fun checkHeaderValue(value: String) {
        for (c in value) {
            require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char in User-Agent: $value" }
        }
    }
}
