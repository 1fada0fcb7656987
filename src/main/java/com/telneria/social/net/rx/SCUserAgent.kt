/*
 * Builds User-Agent strings from the WebView default agent plus app, OS, locale and device fields,
 * caches them in object fields for reuse, and maps the package name to a channel label.
 * getUserAgent does its work inside a task posted to the main thread and returns the cached field
 * at once, so the string is there only after that task has run.
 */
package com.telneria.social.net.rx

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.telneria.social.SocialSDK
import com.telneria.social.base.SCConstant
import com.telneria.common.utils.PackageUtils
import com.telneria.social.util.SocialUtils
import java.util.Locale

object SCUserAgent {
    private var mUserAgent: String? = null
    private var mUserAgentWhenError: String? = null
    private val mUserAgentAppname = "xqf-android"

    fun getUserAgent(webView: WebView?): String? {
        SocialUtils.getmMainThreadHandler().post {
            // Checked inside the task so the agent is built only once; later posts do nothing, and
            // a WebView passed in then is not read.
            if (mUserAgent == null) {
                val context: Context = SocialSDK.mApplication!!
                var isWebViewCreate = false
                var userAgent: String? = null
                try {
                    var thisWebView = webView
                    if (thisWebView == null) {
                        // A WebView made here only to read its default agent is destroyed
                        // afterwards; a caller's WebView is left alive.
                        thisWebView = WebView(context)
                        isWebViewCreate = true
                    }
                    if (thisWebView != null) {
                        val settings = thisWebView.settings
                        if (settings != null) {
                            userAgent = settings.userAgentString
                        }
                    }
                    if (isWebViewCreate) {
                        try {
                            thisWebView.destroy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Any exception above leaves userAgent null, which drops the leading part; e.g.
                // with an empty agent, version 1.0, Android 12 and locale zh_CN, the result starts
                // "xqf-android/1.0 (Android 12; zh_CN; ".
                mUserAgent = (if (TextUtils.isEmpty(userAgent)) "" else "$userAgent ") + mUserAgentAppname + "/" + PackageUtils.getVersionName(context) + " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + "; " + Build.MANUFACTURER + " " + Build.MODEL + "/" + Build.PRODUCT + ")"
            }
        }
        return mUserAgent
    }

    val userAgentWhenError: String?
        get() {
            if (mUserAgentWhenError == null) {
                // Same layout without the WebView part and the device fields, built once on first
                // read.
                mUserAgentWhenError = mUserAgentAppname + "/" + PackageUtils.getVersionName(SocialSDK.mApplication!!) + " (Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + ")"
            }
            return mUserAgentWhenError
        }

    //根据包名区分渠道
    val appProduct: String
        get() = if (SCConstant.PACKAGENAME_ONLINE == SocialSDK.mApplication!!.packageName) {
            "Online"
        } else if (SCConstant.PACKAGENAME_BETA == SocialSDK.mApplication!!.packageName) {
            "Beta"
        } else if (SCConstant.PACKAGENAME_DEV == SocialSDK.mApplication!!.packageName) {
            "Dev"
        } else if (SCConstant.PACKAGENAME_TEST == SocialSDK.mApplication!!.packageName) {
            "Test"
        } else {
            "Online"
        }
}
