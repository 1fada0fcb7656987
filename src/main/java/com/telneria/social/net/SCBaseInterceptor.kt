/*
 * Adds headers to every outgoing OkHttp request and then passes the request on down the chain. A
 * channel header of MOBILE is added when the caller gave none. A reqHead header carries JSON with
 * the request time, URL, access token and a description of the device. A User-Agent header is
 * added as well. The device description is built once, when the object is created. The user agent
 * is looked up on the first request, and both are kept in fields for later requests.
 */
package com.telneria.social.net

import android.os.Build
import android.text.TextUtils

import com.telneria.social.SocialSDK
import com.telneria.social.net.rx.SCUserAgent
import com.telneria.common.utils.PackageUtils
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.social.util.SpHelper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 网络请求Interceptor
 */
class SCBaseInterceptor:Interceptor{
    /**
     * Null when building it threw a JSONException. addReqHeader then tries again on the next
     * request.
     */
    private var mRequestRoute: JSONArray? = null
    /**
     * Set on the first request that reaches it. An IllegalArgumentException replaces it with the
     * fallback value, which is then reused.
     */
    private var okHttpUserAgent: String? = null

    init {
        mRequestRoute = obtainReqHead()
    }

    /**
     * 获取ReqHead参数
     */
    private fun obtainReqHead(): JSONArray? {
        // Builds five {system, version} entries: platform, model, screen size, app product and app
        // version. The screen entry reads like "1080x1920", width first.
        try {
            val reqHeads = JSONArray()

            var reqHead = JSONObject()
            reqHead.put("system", "android")
            reqHead.put("version", Build.VERSION.SDK)
            reqHeads.put(reqHead)

            reqHead = JSONObject()
            reqHead.put("system", Build.MODEL)
            reqHead.put("version", Build.VERSION.RELEASE)
            reqHeads.put(reqHead)

            reqHead = JSONObject()
            reqHead.put("system", "Dpi")
            reqHead.put(
                "version",
                ScreenUtils.getScreenWidth(SocialSDK.mApplication).toString() + "x" + ScreenUtils.getScreenHeight(SocialSDK.mApplication)
            )
            reqHeads.put(reqHead)

            reqHead = JSONObject()
            reqHead.put("system", "xqf_app_" + SCUserAgent.appProduct)
            reqHead.put("version", PackageUtils.getVersionName(SocialSDK.mApplication!!))
            reqHeads.put(reqHead)


            reqHead = JSONObject()
            reqHead.put("system", "App")
            reqHead.put("version", PackageUtils.getVersionName(SocialSDK.mApplication!!))
            reqHeads.put(reqHead)

            return reqHeads
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 添加请求头
     */
    private fun addReqHeader(chainRequest: Request?, builder: Request.Builder) {
        if (mRequestRoute == null) {
            mRequestRoute = obtainReqHead()
        }
        val reqHead = JSONObject()
        try {
            reqHead.put("user", "")
            reqHead.put("reqTime", System.currentTimeMillis().toString())
            if (chainRequest != null) {
                // intercept always passes a non-null request, so reqUrl is always present when
                // called from there.
                reqHead.put("reqUrl", chainRequest.url())
            }
            reqHead.put("HRM_ACCESS", SpHelper.getAccessToken())

            // If the route is still null, org.json's put removes the key, so RequestRoute is left
            // out of the header.
            reqHead.put("RequestRoute", mRequestRoute)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // header() replaces any earlier reqHead value. If a put fails, the fields added before it
        // are still sent.
        // Characters outside ASCII go as JSON unicode escapes: a header value takes ASCII only.
        builder.header("reqHead", reqHead.toString().map { if (it < '\u007f') "$it" else "\\u%04x".format(it.code) }.joinToString(""))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var builder = request.newBuilder()

        // header里加入 channel: Mobile
        if (request.headers() == null || TextUtils.isEmpty(request.headers().get("channel"))) {
            // A channel value that the caller set and left non-empty is kept as it is.
            builder.header("channel", "MOBILE")
        }

        addReqHeader(request, builder)

        //加入ua
        try {
            // An IllegalArgumentException can come from the lookup or from header() rejecting the
            // value. Either way, the fallback agent is tried and kept for later requests.
            if (okHttpUserAgent == null) {
                okHttpUserAgent = SCUserAgent.getUserAgent(null)
            }
            builder!!.header("User-Agent", okHttpUserAgent!!)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            try {
                okHttpUserAgent = SCUserAgent.userAgentWhenError
                builder!!.header("User-Agent", okHttpUserAgent!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val response = chain.proceed(builder!!.build())

        return response
    }
}
