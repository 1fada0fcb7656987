/*
 * Logs each call's method, URL, request body and pretty-printed response JSON under one Logger
 * tag, using debug level for 200 and error level otherwise. It then returns a copy of the response
 * whose body is rebuilt from the text it read. printParams renders the request body and
 * printNetLog formats the response text.
 */
package com.telneria.common.network.interceptor

import com.orhanobut.logger.Logger
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

class RetrofitLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val response = chain.proceed(request)

        val responseBody = response.body()
        val contentType = responseBody?.contentType()
        // string() consumes the body, which is why intercept rebuilds the response from jsons. A
        // missing body is logged as a placeholder message.
        var jsons = responseBody?.string() ?: "{\"msg\":\"======请求数据失败======\"}"

        printNetLog(response.code(), "${request.method()} ${request.url()}\n${printParams(request.body())}\n", jsons)

        return response.newBuilder().body(ResponseBody.create(contentType, jsons)).build()
    }

    private fun printParams(body: RequestBody?): String {
        try {
            val requestBuffer = Buffer()
            body?.let {
                body.writeTo(requestBuffer)
                // The buffered body is read in the content type's charset, or UTF-8 when none is
                // declared. A body without a content type, or no body at all, yields --null.
                return "printParams: ${body.contentType()?.charset(StandardCharsets.UTF_8)?.let { requestBuffer.readString(it) } ?: "--null"}"
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "--null"
    }

    fun printNetLog(code: Int, msg: String, jsons: String) {

        val printer = Logger.t("网络请求--->>>")
        try {
            when {
                // After trimming characters up to the space character, the first character picks
                // object or array parsing, indented by two spaces. Any other text, or any parse
                // failure, is logged at error level with the raw content.
                jsons.trim { it <= ' ' }.startsWith("{") -> {
                    val jsonObject = JSONObject(jsons.trim { it <= ' ' })
                    val message = jsonObject.toString(2)
                    if (code == 200) printer.d(msg + message) else printer.e(msg + message)
                }
                jsons.trim { it <= ' ' }.startsWith("[") -> {
                    val jsonArray = JSONArray(jsons.trim { it <= ' ' })
                    val message = jsonArray.toString(2)
                    if (code == 200) printer.d(msg + message) else printer.e(msg + message)
                }
                else -> {
                    printer.e(msg + """======请求数据失败======
 Content: $jsons""")
                }
            }
        } catch (e: Exception) {
            printer.e(msg + """======请求数据失败======
 Content: $jsons""")
        }

    }

}
