/*
 * Turns a throwable from a network call into a message string for the user. For an HttpException,
 * the error body is read first and the status code is used as a fallback. Other exceptions map by
 * their class to fixed texts for network, parsing, certificate and timeout failures. Anything
 * thrown while building the message, including a null input, falls to the outer catch, which
 * returns a generic unknown-error text.
 */
package com.telneria.core.utils

import com.telneria.core.ext.no
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

fun handleException(e: Throwable?): String {
    try {
      return  when (e) {
            is HttpException -> {
                var message = ""
                // string() consumes the error body, so it is read only this once.
                val data = e.response()?.errorBody()?.string()
                LALog.e("handleException", "data  $data")
                data.isNullOrEmpty().no {
                    LALog.e("handleException", "1data  $data")
                    // Any of these token or server-error markers in the body gives a token-expired
                    // message instead of parsing the body.
                    if (data!!.contains("InvalidTokenException") ||
                        data.contains("HTTP Status 500 – Internal Server Error") || data.contains(
                            "invalid_token"
                        )
                    ) {
                        message = "token过期 "
                    } else {
                        // A body that is not a JSON object, or that has no message key, throws
                        // here, and the outer catch handles it.
                        val jsonObject = JSONObject(data)
                        message = jsonObject["message"].toString()
                    }
                }
                // Used when the body was null, empty or parsed to an empty message, so the status
                // code decides the text.
                if (message.isEmpty()) {
                    LALog.e("handleException", "code  ${e.code()}")
                    message = ResultExceptionUtils.getErrMsg(e.code())
                }
                message
            }
            is ResultExceptionUtils.ServerException -> {
                "网络错误"
            }

            is ResultExceptionUtils.RxJsonParRxseException -> {
                "解析错误"
            }
            is JsonParseException, is JSONException, is android.net.ParseException ->
                "解析错误"
            is ConnectException, is UnknownHostException, is StreamResetException ->
                "网络错误"

            is javax.net.ssl.SSLHandshakeException -> {
                "证书验证失败"
            }
            is ConnectTimeoutException -> {
                "连接超时"
            }
            is java.net.SocketTimeoutException -> {
                "连接超时"
            }
            is ResultExceptionUtils.ResponseThrowable -> {
                ResultExceptionUtils.getErrMsg(e.code)
            }
            else -> {
                "未知错误:${e!!.message}"
            }
        }
    } catch (e1: Exception) {
      // Reached for malformed error bodies, and for a null e, whose e!! in the else branch throws.
      return  "未知错误"
    }
}
