package com.telneria.common.network.interceptor

import com.telneria.common.AppContext
import com.telneria.common.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 离线时在请求拦截器中设置缓存时间
 * 在有网络的情况下让接口从后台获取数据，无网络的情况下使用缓存
 */
class OfflineCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        val cacheRequest = request().run {
            // Connectivity is checked on every call, so a change in network state applies from the
            // next request.
            if (!NetworkUtils.isNetworkOnline(AppContext)) {
                newBuilder()
                        .header("Cache-Control", "public, max-age=" + 60)
                        .removeHeader("Pragma")
                        .build()
            } else {
                this
            }
        }

        proceed(cacheRequest)
    }
}
