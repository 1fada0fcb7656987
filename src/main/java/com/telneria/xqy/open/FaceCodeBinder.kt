/*
 * Binds the face-verification code dialog: it shows firstCode and runs a countdown from 60 that,
 * on reaching zero, asks countEnd for a fresh code and starts over. The countdown handle sits in a
 * shared Ref so code outside the dialog can stop it. The startRec field lets the zero callback
 * restart the countdown.
 */
package com.telneria.xqy.open

import android.view.View
import android.widget.TextView

import com.telneria.signsdk.R
import com.telneria.xqy.util.RxCountDown
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.selector
import com.telneria.xqy.util.shape
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

class FaceCodeBinder(
        private val rxCountDown: Ref.ObjectRef<RxCountDown?>,
        private val countEnd: (dialog: CommonDialog, function: (String?)->Unit)->Unit,
        private val action: (dialog: CommonDialog)->Unit,
        private val firstCode: String?
):OnBindViewListener{
    override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {
        holder.getView<View>(R.id.cl_layout).shape().colorRes(R.color.white).radius(30f).setBackground()
        holder.getView<View>(R.id.iv_close).setOnClickListener { dialog.dismissAllowingStateLoss() }
        val tvText = holder.getView<TextView>(R.id.tv_text)
        val tvCode = holder.getView<TextView>(R.id.tv_code)
        val tvText2 = holder.getView<TextView>(R.id.tv_text_2)
        // Restarts the countdown; when it reaches zero a new code is requested and the countdown starts again
        val startCountDown = fun (maxTime: Long){
            // Stops any countdown left from an earlier start, so two timers never write to the
            // same labels.
            rxCountDown.element?.stop()
            rxCountDown.element = RxCountDown.Builder().setMaxTime(maxTime).setSubscriber(Consumer<Long?> {
                // Every tick except zero only updates the remaining-time label; zero is the
                // refresh point.
                if (it == null || it != 0L){
                    tvText2.text = "此验证码将于 ${it} "+" 秒后刷新"
                }else{
                    // countEnd fetches the next code; its callback shows that code and restarts
                    // from 60 through startRec.
                    countEnd.invoke(dialog){
                        tvCode.text = it
                        startRec(60)
                    }
                }
            }).build()
            rxCountDown.element?.start()
        }
        // Stored in the field so the zero-tick callback, which calls startRec, reaches this
        // function instead of the no-op default.
        startRec = startCountDown
        val tvConfirm = holder.getView<TextView>(R.id.tv_confirm)
        tvConfirm.fontWhiteSelector()
        tvConfirm.selector().colorRes(R.color.xqy_2574FF).radius(10f).setBackground()
        // throttleFirst ignores taps within one second of an accepted tap, so action runs at most
        // once per second.
        RxView.clicks(tvConfirm).throttleFirst(1000,TimeUnit.MILLISECONDS)
                .subscribe {
                    action.invoke(dialog)
                }
        tvCode.text = firstCode
        startRec(60)
    }
    private var startRec: (Long)->Unit = {}
}
