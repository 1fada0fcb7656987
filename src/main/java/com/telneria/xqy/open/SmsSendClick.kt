/*
 * Sends a verification code through the current sign type when clicked, with a loading dialog
 * shown during the request. On success it stores the returned message id, starts a 60-second
 * countdown and clears the code field. On failure, a wait time reported by the server is handled
 * as if the send had worked.
 */
package com.telneria.xqy.open

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.network.rx.CustomException
import com.telneria.xqy.util.StringUtils
import com.telneria.xqy.util.ToastUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

internal class SmsSendClick(
    private val activity: FragmentActivity,
    private val mobile: String,
    private val loadDialog: CommonDialog,
    private val signType: Ref.ObjectRef<SignType>,
    private val msgId: Ref.ObjectRef<String?>,
    private val setCountDownTimer: SmsCountdownTick,
    private val tvTip: TextView,
    private val tvGetVerifyCode: TextView,
    private val etVerifyCode: EditText
) : Consumer<Any> {
    override fun accept(t: Any?) {
        loadDialog.show()
        signType.element.send(
            {
                msgId.element = it
                setCountDownTimer(60)
                signType.element.onSendSuccess(
                    activity,
                    tvTip,
                    tvGetVerifyCode,
                    mobile
                )
                etVerifyCode.setText(null)
                loadDialog.dismissAllowingStateLoss()
            },
            {
                if (it is CustomException) {
                    // A CustomException whose message holds a positive number is treated as
                    // seconds still to wait, so a message containing 30 starts a 30-second
                    // countdown instead of showing an error.
                    val waitTime = StringUtils.getNum(it.message)
                    if (waitTime > 0) {
                        setCountDownTimer(waitTime)
                        // Gives msgId a non-blank value only when it has none, which keeps any id
                        // stored by an earlier successful send.
                        if (msgId.element.isNullOrBlank()) msgId.element = "-"
                        signType.element.onSendSuccess(
                            activity,
                            tvTip,
                            tvGetVerifyCode,
                            mobile
                        )
                    } else {
                        ToastUtils.showError(it.message)
                    }
                } else {
                    ToastUtils.showError(it.message)
                }
                loadDialog.dismissAllowingStateLoss()
            }
        )
    }
}
