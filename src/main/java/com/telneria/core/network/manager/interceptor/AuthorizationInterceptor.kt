package com.telneria.core.network.manager.interceptor

import com.telneria.core.base.config.TrainingSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the recruit token (kept by the token tasks in TrainingSettings) as the Authorization
 * header of every recruit Retrofit call; without a token the request goes out unchanged.
 */
class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TrainingSettings.Account.token
        val request = chain.request()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
