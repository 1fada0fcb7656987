/*
 * Declares a callback that takes an integer type, an optional message and a CompletionHandler;
 * implementations may throw JSONException.
 */
package com.telneria.module_training.util.listener

import com.telneria.module_training.maue.ui.h5.dsbridge.CompletionHandler

import org.json.JSONException

interface FileCallBack {
    @Throws(JSONException::class)
    fun callBack(type: Int, msg: Any?, handler: CompletionHandler<Any>)
}
