/*
 * Enables tvConfirm only while etVerifyCode holds text, reading the field itself and ignoring the
 * emitted sequence.
 */
package com.telneria.xqy.open

import android.widget.EditText
import android.widget.TextView

import io.reactivex.functions.Consumer

class SmsConfirmEnableConsumer<T>(private val tvConfirm: TextView, private val etVerifyCode: EditText): Consumer<CharSequence>{
    override fun accept(t: CharSequence?) {
        tvConfirm.isEnabled = etVerifyCode.text.isNotEmpty()
    }
}
