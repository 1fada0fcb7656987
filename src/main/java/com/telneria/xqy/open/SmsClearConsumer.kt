/*
 * Empties the verification-code field whenever any value is emitted, ignoring the value itself.
 */
package com.telneria.xqy.open

import android.widget.EditText

import io.reactivex.functions.Consumer

class SmsClearConsumer<T>(private val etVerifyCode: EditText):Consumer<Any?>{
    override fun accept(t: Any?) {
        etVerifyCode.setText(null)
    }
}
