/*
 * Binds the verification dialog that confirms a signing by SMS code or by voiceprint. bindView
 * wires each view to throttled Rx click or text streams. These streams share local state: the
 * current type in tlType, the last submitted code and one loading dialog, plus the countdown and
 * cancel flag held in Ref objects the caller passes in. Submitting routes by type to
 * OpenSeverModel's saveFingerSeal or saveVoiceSeal. A response closes the dialog and hands
 * sealType to success. Voiceprint first waits for a capture callback from CfcaVoicePrintHelper.
 */
package com.telneria.xqy.open

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.telneria.signsdk.R
import com.blankj.utilcode.util.SPUtils
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.selector
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog
import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener

/**
 * wishSupport is searched for "1" to show the switch link and for "6" to choose voiceprint.
 * defType is the starting type, and rxCountDown receives each new countdown. isCancel decides
 * whether "1" is sent as the first seal argument, and faceAction runs on switching to voiceprint.
 */
internal class SmsVoiceDialogBinder(
        val wishSupport: String?,
        val activity: FragmentActivity,
        private val defType: SignType,
        private val rxCountDown: Ref.ObjectRef<RxCountDown?>,
        private val isCancel: Ref.BooleanRef,
        private val success: (sealType: Int?) -> Unit,
        private val mobile: String?,
        private val faceAction: () -> Unit) : OnBindViewListener {
    override fun bindView(holder: BindViewHolder?, dialog: CommonDialog?) {
        val ivClose = holder?.getView(R.id.tv_cancel) as ImageView
        val tvType = holder.getView(R.id.title) as TextView
        val tvMobile = holder.getView(R.id.tv_tip) as TextView
        val etCode = holder.getView(R.id.et_verify_code) as EditText
        val ivClear = holder.getView<View>(R.id.iv_clear)
        val tvGetCode = holder.getView(R.id.tv_get_verify_code) as TextView
        val tvSign = holder.getView(R.id.tv_confirm) as TextView
        val tvOtherType = (holder.getView(R.id.tv_other_type) as TextView)

        // contains is a substring test, so values such as "1,6" or "16" both show the switch link.
        if (wishSupport?.contains("1") == true)
        {
            tvOtherType.visibility = View.VISIBLE
            tvOtherType.fontSelector().colorRes(R.color.xqy_4C78FF)
                    .pressColorRes(R.color.xqy_4C78FF, 0.7f)
                    .setColor()
        }
        else
        {
            tvOtherType.visibility = View.GONE
        }

        // The countdown shows the grey disabled color while it keeps tvGetCode disabled.
        tvGetCode.fontSelector().colorRes(R.color.xqy_4C78FF)
                .disableColorRes(R.color.xqy_90A4BE)
                .setColor()
        tvSign.fontWhiteSelector()
        tvSign.selector().colorRes(R.color.xqy_4C78FF)
                .radius(6f)
                .editRipple()
                .editDisable()
                .colorRes(R.color.xqy_B7C9FF)
                .setBackground()

        //清除验证码
        RxView.clicks(ivClear).throttleFirst(0L, TimeUnit.MILLISECONDS).subscribe {
            etCode.setText("")
        }

        //输入验证码，设置签署按钮效果
        RxTextView.textChanges(etCode).subscribe {
            // Exactly four characters enable signing for either type; three or five characters
            // leave the button disabled.
            tvSign.isEnabled = etCode.text?.length == 4
        }

        // The account is read once when the dialog binds, and it is sent with both seal requests.
        val account = SPUtils.getInstance("xqy").getString("SP_KEY_LAST_ACCOUNT")

        //加载dialog
        val loadDialog = loadDialog(activity)

        //当前签名方式
        val tlType = Ref.ObjectRef<SignType>().apply { element = defType }

        //更新标题和联系方式描述
        fun updateTypeView()
        {
            // This reads tlType on every call, so after a switch the title and hint follow the new
            // type.
            tvType.text = tlType.element.typeName()
            tlType.element.setHint(true,tvMobile,tvGetCode)
        }
        updateTypeView()

        //创建倒计时对象
        val countDown = {
            rxCountDown.element = RxCountDown(60)
            rxCountDown.element!!.countDown()
                    .subscribe {
                        // Each tick shows the remaining seconds and keeps the button disabled. At
                        // 0 the counter is dropped from the text and the button is enabled again.
                        tvGetCode.text = "重新获取 ${it}s"
                        tvGetCode.isEnabled = false
                        if (it == 0) {
                            tvGetCode.text = "重新获取"
                            tvGetCode.isEnabled = true
                        }
                    }
        }

        //最后的验证码
        var lastCode = ""

        //签署或录音认证
        RxView.clicks(tvSign).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {

            fun doSuccess()
            {
                when (tlType.element) {
                    //短信
                    SignType.SIGN_SMS -> {
                        //请求客户保存图片到服务器
                        loadDialog.show()

                        // When isCancel is true the first argument is "1"; when it is false the
                        // argument is null. The code is trimmed here, while lastCode carries the
                        // text as it was read.
                        OpenSeverModel.instance.saveFingerSeal(
                                if (isCancel.element) "1" else null,
                                etCode.text.toString().trim(),
                                account, lastCode)
                                .compose(loadSchedulers(loadDialog))
                                .subscribeSimple {
                                    // The dialog is dismissed before success is called with the
                                    // returned sealType.
                                    dialog?.dismiss()
                                    success(it.sealType)

                                }
                    }
                    //声纹
                    SignType.SIGN_VOICEPRINT -> {
                        //请求客户保存图片到服务器
                        loadDialog.show()

                        OpenSeverModel.instance.saveVoiceSeal(
                                if (isCancel.element) "1" else null,
                                etCode.text.toString().trim(),
                                account, lastCode)
                                .compose(loadSchedulers(loadDialog))
                                .subscribeSimple {
                                    dialog?.dismiss()
                                    success(it.sealType)
                                }
                    }
                }
            }

            // lastCode is cleared on every attempt, and each path sets it again just before
            // doSuccess.
            lastCode = ""
            // The loading dialog is shown before branching. The voiceprint callback or the seal
            // request closes it, and a type matching neither branch closes it at the end.
            loadDialog.show()
            if (tlType.element == SignType.SIGN_VOICEPRINT)
            {
                // The callback is registered before capture is triggered below. It continues only
                // when errCode is 0 and image bytes are present. Any other result closes the
                // loading dialog.
                CfcaVoicePrintHelper.getInstance(activity).setImgBytes { imgBytes,userToken,errCode ->
                    if (errCode != 0 || imgBytes == null) loadDialog.dismiss()
                    if (errCode == 0)
                    {
                        imgBytes?.let {
                            // The code is read when the capture callback fires, not when the
                            // button was tapped.
                            lastCode = etCode.text.toString()
                            doSuccess()
                        }
                    }
                }
                //停止
                etCode.postDelayed({CfcaVoicePrintHelper.getInstance(activity).dpsPrintCap.getSignPicture()},500)
                // Capture is requested 500 ms later on the edit text's handler. Returning here
                // skips the final dismiss, so loading stays visible until the callback above
                // handles the result.
                return@subscribe
            }
            else if (tlType.element == SignType.SIGN_SMS)
            {
                lastCode = etCode.text.toString()
                doSuccess()
                return@subscribe
            }
            loadDialog.dismiss()
        }

        //获取验证码
        RxView.clicks(tvGetCode).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            // In voiceprint mode this button does nothing; any other type requests a code for
            // mobile.
            if (tlType.element != SignType.SIGN_VOICEPRINT) {
                loadDialog.show()

                OpenSeverModel.instance.
                        getVerifyCode(mobile).compose(loadSchedulers(loadDialog, tvGetCode))
                        .subscribe {
                            // The 60-second countdown starts only when the server reports result
                            // "0".
                            if (it.result == "0") {
                                countDown()
                            }
                        }
            }
        }

        //切换类型
        RxView.clicks(tvOtherType).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            var nextType = -1
            // The switch only ever goes one way: voiceprint when wishSupport contains "6",
            // otherwise SMS, so repeated taps select the same type. For example, "1,6" moves to
            // voiceprint, then calls faceAction and closes the dialog. "1" only relabels the
            // dialog as SMS.
            if (wishSupport?.contains("6") == true) {
                nextType = 6
                tlType.element = SignType.SIGN_VOICEPRINT
            } else {
                nextType = 1
                tlType.element = SignType.SIGN_SMS
            }
            //更新提示文字
            updateTypeView()
            when (nextType) {
                1 -> {
                }
                6 -> {
                    faceAction()
                    dialog?.dismiss()
                }
            }
        }

        //关闭
        RxView.clicks(ivClose).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            dialog?.dismiss()
        }

    }
}
