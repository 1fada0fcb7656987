/*
 * Turns a Throwable from a network call into a short Chinese message for the user. HTTP errors
 * take the "message" field of a JSON error body, or else the status-code text from
 * ResultExceptionUtils.getErrMsg. Other types are matched in branch order, and anything unmatched
 * gets a generic text plus the exception message. Both import aliases name the same
 * ResultExceptionUtils class.
 */
@file:JvmName("ExceptionHeplerKt")

package com.telneria.social.exception

import android.net.ParseException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import com.telneria.commonHrm.network.rx.ResultExceptionUtils as ResponseParentThrowable
import com.telneria.commonHrm.network.rx.ResultExceptionUtils as ResultExceptionHelper

/**
 * 类路径： com.telneria.social.exception.ExceptionHeplerKt
 * 类描述：异常帮助类
 */
fun handleException(e: Throwable): String {
    // Any exception thrown while building the message, such as string() failing on the body,
    // returns the generic text instead of escaping to the caller.
    try {
        return when (e) {
            is HttpException -> {
                // 优先使用错误响应体中的 message，否则按状态码取提示
                var title = ""
                // A missing response or error body makes this null, so the status-code message is
                // used.
                val response = e.response()?.errorBody()?.string()
                if (!response.isNullOrEmpty()) {
                    // A body that is not JSON or has no "message" key leaves the title empty, so
                    // the status-code message is used below.
                    title = runCatching { JSONObject(response).optString("message") }.getOrDefault("")
                }
                // Example: a body of {"message":"x"} yields "x", while an empty body with code 404
                // yields getErrMsg(404).
                title.ifEmpty { ResultExceptionHelper.getErrMsg(e.code()) }
            }

            is ResponseParentThrowable.ServerException -> {
                "网络错误"
            }

            is ResponseParentThrowable.RxJsonParRxseException -> {
                "解析错误"
            }

            is JsonParseException, is JSONException, is ParseException -> {
                "解析错误"
            }

            is ConnectException, is UnknownHostException, is StreamResetException -> {
                "网络错误"
            }

            is SSLHandshakeException -> {
                "证书验证失败"
            }

            is ConnectTimeoutException -> {
                "连接超时"
            }

            is SocketTimeoutException -> {
                "连接超时"
            }

            is ResponseParentThrowable.ResponseThrowable -> {
                // The throwable's own code goes through the same lookup that HTTP status codes
                // use.
                ResultExceptionHelper.getErrMsg(e.code)
            }

            else -> {
                "未知错误:${e.message}"
            }
        }

    } catch (e: Exception) {
        return "未知错误"
    }
}
