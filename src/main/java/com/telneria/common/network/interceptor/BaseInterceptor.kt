package com.telneria.common.network.interceptor

import com.telneria.common.network.config.HttpConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as coming from the mobile channel (unless the caller set one) and sends the
 * app's User-Agent, or the short one when the full agent can't be a header value.
 */
class BaseInterceptor : Interceptor {

    private var userAgent: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("channel").isNullOrEmpty()) {
            builder.header("channel", "MOBILE")
        }
        try {
            val agent = userAgent ?: HttpConfig.getUserAgent(null)
            builder.header("User-Agent", agent)
            userAgent = agent
        } catch (e: IllegalArgumentException) {
            val agent = HttpConfig.getUserAgentWhenError()
            builder.header("User-Agent", agent)
            userAgent = agent
        }
        return chain.proceed(builder.build())
    }
}
