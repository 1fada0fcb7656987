package com.telneria.module_training.maue.ui.h5.dsbridge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * A web view whose page calls the methods of native objects by name: the page calls
 * _dsbridge.call("namespace.method", '{"data": argument, "_dscbstub": "callback"}'). A method
 * marked @JavascriptInterface that takes (argument, CompletionHandler) answers later through the
 * page's callback function; one that takes only the argument answers at once with
 * {"code": 0, "data": answer} (code -1: no such method).
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val objects = HashMap<String, Any>()
    private val main = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        super.addJavascriptInterface(Bridge(), "_dsbridge")
    }

    /** Offers obj's methods to the page under namespace ("" or null: no namespace). */
    fun addJavascriptObject(obj: Any, namespace: String?) {
        objects[namespace ?: ""] = obj
    }

    private inner class Bridge {
        @JavascriptInterface
        fun call(methodName: String, argStr: String): String {
            val dot = methodName.lastIndexOf('.')
            val target = objects[if (dot < 0) "" else methodName.substring(0, dot)]
            val name = methodName.substring(dot + 1)
            val args = JSONObject(argStr)
            val data = args.opt("data")
            val callback = args.optString("_dscbstub")
            val method = target?.javaClass?.methods?.firstOrNull {
                it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java)
            } ?: return JSONObject().put("code", -1).put("data", "").toString()
            if (method.parameterTypes.size == 2) {
                method.invoke(target, data, object : CompletionHandler<Any> {
                    override fun complete(retValue: Any) {
                        val answer = JSONObject().put("code", 0).put("data", retValue).toString()
                        main.post { evaluateJavascript("$callback($answer);delete window.$callback;", null) }
                    }
                })
                return JSONObject().put("code", 0).put("data", "").toString()
            }
            return JSONObject().put("code", 0).put("data", method.invoke(target, data)).toString()
        }
    }
}
