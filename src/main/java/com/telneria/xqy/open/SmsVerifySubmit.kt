/*
 * Submits the typed code for the given account through the current sign type, but only after
 * checkBefore on the stored message id allows it. If the check passes, the flow is marked as not
 * cancelled and the dialog is passed to the success callback. Any error is shown as a toast.
 */
package com.telneria.xqy.open

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.telneria.xqy.base.mvp.toastFail
import com.telneria.xqy.util.ToastUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

internal class SmsVerifySubmit(
    private val activity: FragmentActivity,
    private val isCancel: Ref.BooleanRef,
    private val success: (CommonDialog) -> Unit,
    private val signType: Ref.ObjectRef<SignType>,
    private val msgId: Ref.ObjectRef<String?>,
    private val loadDialog: CommonDialog,
    private val etVerifyCode: EditText,
    private val account: String,
    private val dialog: CommonDialog
) : Consumer<Any> {
    override fun accept(t: Any?) {
        // A null id is passed as an empty string. A true result stops the submission and shows a
        // toast asking the user to get a new SMS code.
        if (signType.element.checkBefore(msgId.element ?: "")) {
            activity.toastFail("请重新获取短信验证")
            return
        }
        loadDialog.show()
        val code = etVerifyCode.text.toString()
        signType.element.checkSmsCodeBySign(account, code)
            .subscribe(
                {
                    isCancel.element = false
                    success(dialog)
                    etVerifyCode.setText(null)
                    loadDialog.dismissAllowingStateLoss()
                },
                {
                    ToastUtils.showError(it.message)
                    loadDialog.dismissAllowingStateLoss()
                }
            )
    }
}
