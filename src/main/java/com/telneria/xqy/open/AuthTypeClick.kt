/*
 * Handles a click that opens a chooser for switching how the user is verified inside an open
 * dialog. The sign type and the countdown live in Ref boxes shared with the other handlers, so a
 * switch made here is seen by later sends and submits.
 */
package com.telneria.xqy.open

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.util.RxCountDown
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

internal class AuthTypeClick(
    private val activity: FragmentActivity,
    private val wishSupport: String?,
    private val faceAction: () -> Unit,
    private val rxCountDown: Ref.ObjectRef<RxCountDown?>,
    private val signType: Ref.ObjectRef<SignType>,
    private val tvTitle: TextView,
    private val tvTip: TextView,
    private val tvGetVerifyCode: TextView,
    private val tvOtherType: TextView,
    private val dialog: CommonDialog
) : Consumer<Any> {
    override fun accept(t: Any?) {
        // Stops any running countdown so its ticks no longer write to the shared views, then
        // resets the hint and button for the new type.
        val clickToChangeVerifyCodeType: (CommonDialog) -> Unit = {
            it.dismiss()
            signType.element = signType.element.changeType()
            tvTitle.text = signType.element.typeName()
            rxCountDown.element?.stop()
            signType.element.setHint(true, tvTip, tvGetVerifyCode)
        }

        val clickToChangeFaceType: (CommonDialog) -> Unit = { dialog2 ->
            dialog2.dismiss()
            faceAction()
            tvOtherType.postDelayed({
                dialog.dismissAllowingStateLoss()
            }, 400)
        }

        // The face option is offered only when wishSupport contains the character 1, and null is
        // passed for the code option that matches the current type.
        showAuthTypeDialog(
            activity,
            wishSupport?.takeIf { it.contains("1") }?.let { clickToChangeFaceType },
            if (signType.element is SmsSignType) null else clickToChangeVerifyCodeType,
            if (signType.element is VoiceSignType) null else clickToChangeVerifyCodeType
        )
    }
}
