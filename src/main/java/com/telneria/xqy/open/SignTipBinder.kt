/*
 * Binds the signing-tip dialog's three actions. Face authentication asks for camera and microphone
 * access on each throttled tap. Only when both are granted does it clear the shared isCancel flag
 * and pass the dialog to click. The alternative-method link appears only when messageAction is
 * supplied. It opens an auth-type picker and forwards the SMS or voice choice as a SignType built
 * with mode, then closes this dialog. Cancel simply dismisses, leaving isCancel unchanged.
 */
package com.telneria.xqy.open

import android.Manifest
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telneria.signsdk.R
import com.telneria.xqy.util.ToastUtils
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.selector
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

class SignTipBinder (
        private val activity: FragmentActivity,
        private val isCancel: Ref.BooleanRef,
        private val click: (CommonDialog)->Unit,
        private val messageAction: ((SignType)->Unit)?,
        private val mode: ContractMode,
):OnBindViewListener{

    override fun bindView(holder: BindViewHolder, dialog: CommonDialog) {
        val tvFaceAuth = holder.getView<TextView>(R.id.tv_face_auth)
        tvFaceAuth.fontWhiteSelector()
        tvFaceAuth.selector().colorRes(R.color.xqy_4C78FF).radius(6f).editRipple().setBackground()
        val rxPermission = RxPermissions(activity)
        // throttleFirst drops taps within one second of an accepted one. flatMap turns each kept
        // tap into a permission request whose Boolean is true only if every requested permission
        // is granted.
        RxView.clicks(tvFaceAuth).throttleFirst(1000,TimeUnit.MILLISECONDS)
                .flatMap{ rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) }
                .subscribe {
                    if (it){
                        isCancel.element = false
                        click.invoke(dialog)
                    }else{
                        ToastUtils.showInfo("刷脸签署需要录像和录音权限")
                    }
                }
        holder.getView<TextView>(R.id.tv_other_type).apply {
            // Without messageAction there is nowhere to send an alternate method, so the link is
            // set to GONE and takes no layout space.
            if(messageAction!= null){
                visibility = View.VISIBLE
                fontSelector()
                        .colorRes(R.color.xqy_4C78FF)
                        .pressColorRes(R.color.xqy_4C78FF, 0.7f)
                        .setColor()
                RxView.clicks(this).throttleFirst(1000,TimeUnit.MILLISECONDS)
                        .subscribe {
                            showAuthTypeDialog(activity,null,{
                                it.dismiss()
                                messageAction.invoke(SmsSignType(mode))
                                // This postDelayed belongs to the TextView, so the tip dialog
                                // closes on the main thread 400 ms after the choice is delivered.
                                postDelayed({ dialog.dismissAllowingStateLoss() },400)
                            },{
                                it.dismiss()
                                messageAction.invoke(VoiceSignType(mode))
                                postDelayed({ dialog.dismissAllowingStateLoss() },400)
                            })
                        }
            }else{
                visibility = View.GONE
            }
        }
        holder.getView<View>(R.id.tv_cancel_auth).apply {
            RxView.clicks(this).throttleFirst(1000,TimeUnit.MILLISECONDS)
                    .subscribe {
                        dialog.dismissAllowingStateLoss()
                    }
        }


    }
}
