/*
 * Maps a failure to a user-facing message string. HTTP errors first read the error body.
 * Token-related markers give a token-expired text, any other body gives its JSON "message" field,
 * and an empty result falls back to a status-code lookup. Other exception types map to fixed
 * network, parse, certificate or timeout texts, and ResponseThrowable maps through its own code.
 * Any exception thrown while building the message, including one from a null input, yields the
 * generic unknown-error text.
 */
package com.telneria.module_training.comm.basemodule.utils

import android.net.ParseException
import com.telneria.core.utils.LALog as LGary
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

fun handleException(e: Throwable?): String {
    try {
        return when (e) {
            is HttpException -> {
                var msg = ""
                // errorBody().string() consumes the body, so it is read once into data and reused
                // below.
                val data = e.response()?.errorBody()?.string()
                LGary.e("handleException", "data  $data")
                if (!data.isNullOrEmpty()) {
                    LGary.e("handleException", "1data  $data")
                    msg = if (data.contains("InvalidTokenException") || data.contains("HTTP Status 500 – Internal Server Error") || data.contains(
                            "invalid_token"
                        )
                    )
                        "token过期 "
                    else {
                        // A non-JSON body, or one without a message key, throws here and ends in
                        // the outer catch.
                        val jsonObject = JSONObject(data)
                        jsonObject["message"].toString()
                    }
                }
                if (msg.isEmpty()) {
                    LGary.e("handleException", "code  ${e.code()}")
                    ResultExceptionUtils.getErrMsg(e.code())
                } else {
                    msg
                }
            }
            is ResultExceptionUtils.ServerException -> {
                "网络错误"
            }
            is ResultExceptionUtils.RxJsonParRxseException -> {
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
            is ResultExceptionUtils.ResponseThrowable -> {
                ResultExceptionUtils.getErrMsg(e.code)
            }
            else -> "未知错误:" + e!!.message
        }
    } catch (e: Exception) {
        return "未知错误"
    }
}
