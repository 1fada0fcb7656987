/*
 * Describes one way of verifying the signer with a sent code: sending it, labeling the hint views,
 * reacting once it is sent, checking the entered code, and switching to another SignType through
 * changeType.
 */
package com.telneria.xqy.open

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.models.jsondata.EmptyBean
import io.reactivex.Flowable

interface SignType {
    fun send(onSend: (msgid: String) -> Unit, onError: (Throwable) -> Unit)
    fun setHint(isFirst: Boolean, text1: TextView, text2: TextView)
    fun onSendSuccess(activity: FragmentActivity, text1: TextView, text2: TextView, mobile: String?)
    fun changeType(): SignType
    fun typeName(): String
    fun reGetName(): String
    fun etNumber(): Int
    fun checkSmsCodeBySign(mobile: String?, verificationCode: String?): Flowable<EmptyBean>
    fun checkBefore(msgId: String): Boolean
}
