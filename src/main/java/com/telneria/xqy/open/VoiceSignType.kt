/*
 * Voice-call verification variant of SignType; it sends code checks to the shared ContractMode and
 * switches to the SMS variant when asked.
 */
package com.telneria.xqy.open

import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telneria.xqy.models.jsondata.EmptyBean

import io.reactivex.Flowable

class VoiceSignType(private val mode: ContractMode) : SignType {
    override fun typeName(): String = "语音验证"

    override fun reGetName(): String = "重新拨打"

    override fun checkBefore(msgId: String): Boolean {
        return false
    }

    override fun setHint(isFirst: Boolean, text1: TextView, text2: TextView) {
        text1.text = "语音验证会在 1 分钟内给  拨打电话，请留意接听并输入语音验证码。"
        text2.text = if (isFirst) "获取验证码" else "重新拨打"
    }

    override fun etNumber(): Int = 4

    /**
     * The SMS variant is built on the same mode, so switching back and forth keeps one contract
     * context.
     */
    override fun changeType(): SmsSignType {
        return SmsSignType(mode)
    }

    override fun checkSmsCodeBySign(
        mobile: String?,
        verificationCode: String?,
    ): Flowable<EmptyBean> {
        // The mobile argument is ignored; only the entered code and a fixed type tag are passed to
        // the mode.
        return mode.checkSmsCodeBySign(verificationCode, "2")
    }

    override fun send(onSend: (String) -> Unit, onError: (Throwable) -> Unit) {

    }

    override fun onSendSuccess(
        activity: FragmentActivity,
        text1: TextView,
        text2: TextView,
        mobile: String?
    ) {
        // Only disables the second text view; nothing in this class enables it again.
        text2.isEnabled = false
    }
}
