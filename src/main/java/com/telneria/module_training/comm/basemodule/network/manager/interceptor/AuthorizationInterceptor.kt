package com.telneria.module_training.comm.basemodule.network.manager.interceptor

import com.telneria.module_training.util.config.TrainingSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the training token ("<token_type> <access_token>", kept by the token tasks) as the
 * Authorization header of every TrainApi call; without a token the request goes out unchanged.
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
