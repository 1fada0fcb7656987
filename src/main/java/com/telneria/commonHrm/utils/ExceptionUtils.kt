package com.telneria.commonHrm.utils

import android.net.ParseException
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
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

/**
 * 统一异常处理
 */
fun handleException(e: Throwable?): String {
    // Any exception raised while building the text ends in the catch and returns the generic text.
    return try {
        when(e){
            is HttpException -> {
                // The server's "message" field wins. An empty or missing body, one that is not
                // JSON or one without "message" falls back to the lookup by HTTP status code.
                val message: String = e.response()?.errorBody()?.string()
                        ?.takeIf { it.isNotEmpty() }?.let {
                            runCatching { JSONObject(it).optString("message") }.getOrDefault("")
                        } ?: ""
                message.takeIf { it.isNotEmpty() } ?: ResultExceptionUtils.getErrMsg(
                        e.code()
                )
            }
            is ResultExceptionUtils.ServerException -> "网络错误"
            is ResultExceptionUtils.RxJsonParRxseException -> "解析错误"
            is JsonParseException, is JSONException, is ParseException -> "解析错误"
            is ConnectException, is UnknownHostException,
            is StreamResetException -> "网络错误" //均视为网络错误
            is SSLHandshakeException -> "证书验证失败"
            is ConnectTimeoutException -> "连接超时"
            is SocketTimeoutException -> "连接超时"
            is ResultExceptionUtils.ResponseThrowable -> ResultExceptionUtils.getErrMsg(e.code)
            else -> "未知错误:${e!!.message}"
        }


    } catch (e: Exception) {
        "未知错误"
    }
}
