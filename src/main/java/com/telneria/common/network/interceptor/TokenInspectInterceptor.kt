/*
 * Replaces every non-200 response with a synthetic 200 response that keeps the original status
 * message and body text. Callers therefore judge failures from the body instead of from the HTTP
 * status. Responses that already have code 200 pass through unchanged.
 */
package com.telneria.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 非200全部模拟200给本地logic统一处理
 */
class TokenInspectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        val request = request()
        val response = proceed(request)
        if (response.code() != 200) {
            val responseBody = response.body()
            // When the body has no content type, the JSON UTF-8 type is used. A missing body
            // becomes a JSON error payload whose status and code are both 500.
            val contentType = responseBody?.contentType()
                    ?: MediaType.parse("application/json; charset=UTF-8")
            //返回非200时默认设置为200
            val body =
                    response.body()?.string()
                            ?: "{\"status\":500,\"code\":500,\"msg\":\"======请求数据失败======\",\"message\":\"======请求数据失败======\",\"data\":null}"
            Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .body(ResponseBody.create(contentType, body))
                    .message(response.message())
                    .code(200)
                    .build()
        } else {
            response
        }
    }
}
