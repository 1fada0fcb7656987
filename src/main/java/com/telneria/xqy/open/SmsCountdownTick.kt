/*
 * Runs the resend countdown for the get-code button, replacing any countdown held in the shared
 * Ref so only the newest one drives the views.
 */
package com.telneria.xqy.open

import android.widget.TextView
import com.telneria.xqy.util.RxCountDown
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SmsCountdownTick(
    private val rxCountDown: Ref.ObjectRef<RxCountDown?>,
    private val tvGetVerifyCode: TextView,
    private val signType: Ref.ObjectRef<SignType>,
    private val tvTip: TextView
) : (Long) -> Unit {
    override fun invoke(seconds: Long) {
        tvGetVerifyCode.isEnabled = false
        rxCountDown.element?.stop()
        rxCountDown.element = RxCountDown.Builder().setMaxTime(seconds)
            .setSubscriber(Consumer<Long> { remain ->
                if (remain == 0L) {
                    tvGetVerifyCode.isEnabled = true
                    signType.element.setHint(false, tvTip, tvGetVerifyCode)
                } else {
                    // Each tick shows the type's resend label followed by the remaining seconds,
                    // so 45 shows the label then 45s. At 0 the button is enabled again and the
                    // hint is restored.
                    tvGetVerifyCode.text = "${signType.element.reGetName()}${remain}s"
                }
            }).build()
        rxCountDown.element?.start()
    }
}
