/*
 * Wires the views of one SMS or voice code dialog each time the dialog library binds it, and hands
 * each button to its own handler. State that several handlers share sits in Ref holders made per
 * bind. signType starts at defType and goes to the send, countdown tick, submit and type-switch
 * handlers. msgId is handed to both SmsSendClick and SmsVerifySubmit, so both see the same holder.
 * rxCountDown and isCancel come from the caller and are shared with it.
 */
package com.telneria.xqy.open

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.telneria.signsdk.R
import com.telneria.xqy.util.RxCountDown
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

/**
 * Binds the SMS / voice code dialog: send a code (with its countdown), check the code entered and
 * hand the dialog to success, switch the verification type, or close.
 */
internal class SmsVoiceBindListener(
    private val wishSupport: String?,
    private val activity: FragmentActivity,
    private val defType: SignType,
    private val rxCountDown: Ref.ObjectRef<RxCountDown?>,
    private val isCancel: Ref.BooleanRef,
    private val success: (CommonDialog) -> Unit,
    private val phone: String?,
    private val faceAction: () -> Unit
) : OnBindViewListener {

    override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvTip = holder.getView<TextView>(R.id.tv_tip)
        val etVerifyCode = holder.getView<EditText>(R.id.et_verify_code)
        val tvGetVerifyCode = holder.getView<TextView>(R.id.tv_get_verify_code)
        val tvConfirm = holder.getView<TextView>(R.id.tv_confirm)
        val tvOtherType = holder.getView<TextView>(R.id.tv_other_type)
        // A holder rather than a local, so the type switch handler and the send, tick and submit
        // handlers all read the same current type.
        val signType = Ref.ObjectRef<SignType>().apply { element = defType }
        val msgId = Ref.ObjectRef<String?>()
        val loadDialog = loadDialog(activity)
        tvTitle.text = defType.typeName()
        defType.setHint(true, tvTip, tvGetVerifyCode)
        // Starts disabled. Of the handlers, only the text-change consumer is given tvConfirm along
        // with the code field.
        tvConfirm.isEnabled = false
        val tick = SmsCountdownTick(rxCountDown, tvGetVerifyCode, signType, tvTip)
        // throttleFirst drops a second tap within a second, so taps at 0 and 400 ms send one code.
        // A null phone is passed on as an empty string.
        RxView.clicks(tvGetVerifyCode).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(SmsSendClick(activity, phone ?: "", loadDialog, signType, msgId, tick, tvTip, tvGetVerifyCode, etVerifyCode))
        // textChanges emits the current text as soon as it is subscribed, so the consumer also
        // runs once straight away.
        RxTextView.textChanges(etVerifyCode).subscribe(SmsConfirmEnableConsumer<Any>(tvConfirm, etVerifyCode))
        RxView.clicks(holder.getView<View>(R.id.iv_clear)).subscribe(SmsClearConsumer<Any>(etVerifyCode))
        RxView.clicks(tvConfirm).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(SmsVerifySubmit(activity, isCancel, success, signType, msgId, loadDialog, etVerifyCode, phone ?: "", dialog))
        RxView.clicks(tvOtherType).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(AuthTypeClick(activity, wishSupport, faceAction, rxCountDown, signType, tvTitle, tvTip, tvGetVerifyCode, tvOtherType, dialog))
        // Closing has no throttle, unlike the other buttons.
        RxView.clicks(holder.getView<View>(R.id.iv_close)).subscribe(DismissDialogConsumer(dialog))
    }
}
