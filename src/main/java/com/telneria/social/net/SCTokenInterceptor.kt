package com.telneria.social.net

import android.text.TextUtils
import com.telneria.social.util.SpHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the social-security access token (got by ticket at login) as a bearer token, when one is
 * stored.
 */
class SCTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SpHelper.accessToken
        val request = chain.request()
        if (TextUtils.isEmpty(token) || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
