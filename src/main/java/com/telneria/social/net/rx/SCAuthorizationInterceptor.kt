/*
 * Passes each request on unchanged and returns the response as received, posting to the
 * main-thread handler only when a failed response carries code 476. isSuccessful also accepts a
 * fixed set of codes outside 200–299.
 */
package com.telneria.social.net.rx

import com.telneria.social.util.SocialUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @desc    响应码为476时在主线程投递回调
 */
class SCAuthorizationInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        val response = chain.proceed(newRequest.build())
        val code = response.code()
        if (!response.isSuccessful) {
            if (476 == code) {
                // 当前为空操作
                SocialUtils.getmMainThreadHandler().post {
                }
            }
        }
        return response
    }

    fun isSuccessful(response: Response) : Boolean{
        return response.isSuccessful || isSuccessfulWithCode(response)
    }

    private fun isSuccessfulWithCode(response: Response): Boolean {
        // For example, a 460 response makes isSuccessful true, although OkHttp's own isSuccessful,
        // limited to 200–299, is false.
        return response.code() == 405 || response.code() == 407 ||
                response.code() == 450 || response.code() == 460 ||
                response.code() == 470 || response.code() == 490 || response.code() == 497
    }
}
