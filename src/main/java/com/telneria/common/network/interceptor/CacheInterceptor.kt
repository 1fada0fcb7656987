package com.telneria.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 在响应拦截器中增加响应缓存时间设置：
 * 必须在响应头中去掉pragma，pragma的取值和设置的cacheControl存在互斥，非no-cache的pragma的设置就等同于no-cache
 * 在okhttp未指定方法缓存的情况下，对get方法有缓存，其他方法默认不缓存
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        proceed(request()).newBuilder()
                .header("Cache-Control", "public, max-age=" + 60)
                .removeHeader("Pragma").build()
    }

}
