/*
 * Exposes two bridge methods to the page's script. Each passes the message and completion handler
 * to the FileCallBack with a fixed type.
 */
package com.telneria.module_training.maue.ui.h5

import android.content.Context
import android.webkit.JavascriptInterface

import com.telneria.module_training.maue.ui.h5.dsbridge.CompletionHandler
import com.telneria.module_training.util.listener.FileCallBack

import org.json.JSONException

class JsApi(context: Context, callBack: FileCallBack) {
    val context: Context
    val callBack: FileCallBack


    /**
     * Type 0 leads H5Activity to the photo request, which uses request code 1001.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun doAppZfCheck(msg: Any, handler: CompletionHandler<Any>) {
        if (null != callBack) {
            callBack.callBack(0, msg, handler)
        }
    }


    /**
     * Type 1 leads to the video request, which uses request code 1002.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun doAppRecordVideo(msg: Any, handler: CompletionHandler<Any>) {
        if (null != callBack) {
            callBack.callBack(1, msg, handler)
        }
    }

    init {
        this.context = context
        this.callBack = callBack
    }
}
