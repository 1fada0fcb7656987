/*
 * Rebuilds each request's path so HttpConfig.BASE_FILE is its first segment, followed by the
 * original segments, then proceeds with the new URL.
 */
package com.telneria.common.network.interceptor

import com.telneria.common.network.config.HttpConfig
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url()
        val requestBuilder = request.newBuilder()
        val modifiedUrl = url.newBuilder()

        //清空原有路径，以BASE_FILE作为首段重新拼接
        for (s in url.pathSegments()) {
            modifiedUrl.removePathSegment(0)
        }
        modifiedUrl.addEncodedPathSegment(HttpConfig.BASE_FILE)
        // Because segments equal to BASE_FILE are skipped, /a/BASE_FILE/b becomes /BASE_FILE/a/b
        // and the segment is not repeated.
        for (s in url.pathSegments()) {
            //将上面重新添加的Segment过滤
            if(s != HttpConfig.BASE_FILE){
                modifiedUrl.addPathSegment(s)
            }
        }
        return chain.proceed(requestBuilder.url(modifiedUrl.build()).build())
    }
}
