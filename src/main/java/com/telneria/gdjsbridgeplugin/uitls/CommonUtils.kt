/*
 * Helpers for Gson serialization of string maps, for Looper-bound Handler creation that prefers
 * asynchronous message delivery, and for a null check.
 */
package com.telneria.gdjsbridgeplugin.uitls

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

fun map2Json(map: Map<String, String>): String {
    return Gson().toJson(map)
}

/**
 * 创建Handler，async为true时尽量创建异步Handler
 */
fun Looper.asHandler(async: Boolean): Handler {
    // When async is not requested, or the API level is below 16, a plain synchronous Handler is
    // returned.
    return if (!async || Build.VERSION.SDK_INT < 16) {
        Handler(this)
    } else if (Build.VERSION.SDK_INT >= 28) {
        // On API 28 and above, the static Handler.createAsync is called reflectively.
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, this) as Handler
    } else {
        val constructor = try {
            // On API 16 to 27, the hidden async constructor is used; if it is missing, a plain
            // Handler is returned instead.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(this)
        }
        constructor.newInstance(this, null, true) as Handler
    }
}

/**
 * Java callers use the name asHandlerOf.
 */
@JvmName("asHandlerOf")
fun asHandler(looper: Looper, async: Boolean): Handler = looper.asHandler(async)

fun<T> checkNotNullAndLog(t: T?) : Boolean {
    return t != null
}
