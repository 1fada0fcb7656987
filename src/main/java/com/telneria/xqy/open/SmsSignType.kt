/*
 * SMS implementation of SignType that hands sending and checking to ContractMode and switches to
 * VoiceSignType. send calls mode.sendSms and reports success with an empty message id, and
 * checkBefore returns false for any id.
 */
package com.telneria.xqy.open

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.base.mvp.toastWin
import com.telneria.xqy.models.jsondata.EmptyBean
import io.reactivex.Flowable

class SmsSignType(private val mode: ContractMode) : SignType {

    override fun checkBefore(msgId: String): Boolean {
        return false
    }

    override fun reGetName(): String {
        return "重新获取"
    }

    /**
     * The mobile argument is unused; only the code and the fixed "1" are passed to mode.
     */
    override fun checkSmsCodeBySign(mobile: String?, verificationCode: String?): Flowable<EmptyBean> {
        return mode.checkSmsCodeBySign(verificationCode, "1")
    }

    override fun typeName(): String {
        return "短信验证"
    }

    override fun etNumber() = 6

    /**
     * Returns the narrower VoiceSignType, which Kotlin allows as a covariant override of
     * SignType's return type.
     */
    override fun changeType(): VoiceSignType {

        return VoiceSignType(mode)
    }

    override fun send(onSend: (msgid: String) -> Unit, onError: (Throwable) -> Unit) {
        mode.sendSms()
                .subscribe({
                    onSend("")
                }, {
                    onError(it)
                })
    }

    override fun setHint(isFirst: Boolean, text1: TextView, text2: TextView) {
        text1.text = "为确保您的签署环境是否安全，请先获取验证码进行身份验证。"
        // isFirst picks the first-request label over the retry label, which matches the text
        // reGetName returns.
        text2.text = if (isFirst) "获取验证码" else "重新获取"
    }

    override fun onSendSuccess(activity: FragmentActivity, text1: TextView, text2: TextView, mobile: String?) {
        text2.isEnabled = false
        activity.toastWin("验证码已发送至 $mobile", gravity = Gravity.BOTTOM)
    }
}
