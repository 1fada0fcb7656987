/*
 * Turns a failure into a user-facing message or null: handleException logs the error, maps known
 * error types to text, and the suspend wrappers switch to the main dispatcher to show that text as
 * a toast.
 */
package com.telneria.common.network

import android.util.Log
import com.telneria.common.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException
import com.telneria.core.ext.no
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * A GxResponseThrowable whose message equals this gives null instead of text.
 */
const val slogin = "单点"
/**
 * 错误信息统一处理
 */
fun handleException(e: Throwable?): String? {
    e?.let {
        it.message.isNullOrEmpty().no {
            Log.e("错误拦截", it.message)
        }
        Log.e("打印错误信息", "===============================================")
        it.printStackTrace()
        // Any error with this message returns null here, before the type checks run.
        if ("参数错误" == it.message) {
            return null
        }
    }
    try {
        if (e is GxResponseThrowable) {
            //todo 过滤请求结果中的error 根据业务进行相应的异常处理
            if (slogin == e.message) {
                return null
            }
            // A null or empty message falls back to the same network error text used for HTTP and
            // connection failures.
            return when (e.message) {
                null,"" -> "网络错误"
                else -> when ("参数错误" == e.message) {
                    true -> null
                    else -> e.message
                }
            }
        } else if (e is TokenThrowable) {
            // Codes other than 10025 and 10024 still map to the token-expired text.
            return when {
                10025 == e.code -> "token过期"
                10024 == e.code -> "refreshToken过期"
                else -> "token过期"
            }
        } else if (e is HttpException) {
            return "网络错误"
        } else if (e is ConnectException || e is UnknownHostException || e is StreamResetException) {
            return "网络错误"
        }
    } catch (igonre: Exception) {
        return null
    }

    // Unmatched types, and null input, give null.
    return null

}
suspend fun handleExceptionWithMain(e: Throwable?) {
    withContext(Dispatchers.Main) {
        ToastUtils.shortImageToast(handleException(e))
    }
}

/** The same, called on the error itself. */
@JvmName("handleExceptionWithMainOf")
suspend fun Throwable?.handleExceptionWithMain() = handleExceptionWithMain(this)
