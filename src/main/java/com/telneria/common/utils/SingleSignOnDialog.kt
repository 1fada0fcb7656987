/*
 * Shows at most one confirm dialog at a time through a process-wide singleton. Each showDialog
 * call hops to the main thread and skips the splash screen. It builds a new popup only when none
 * is flagged as showing and the previous one is null or dismissed. The confirm and dismiss
 * callbacks reset the shared flag so that a later call can show again.
 */
package com.telneria.common.utils

import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.xpopup.core.BasePopupView
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SingleSignOnDialog{
    private var dialog: BasePopupView? = null
    private var isShowing = AtomicBoolean(false)
    private object HOLDER{
        val dialogs: SingleSignOnDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            SingleSignOnDialog()
        }
    }

    companion object{
        val instance: SingleSignOnDialog
            get() = HOLDER.dialogs
    }

    fun showDialog(msg: String, callback: ()-> Unit) {
        synchronized(this@SingleSignOnDialog) {
            // The synchronized block guards only the launch call itself, because the body runs on
            // the main dispatcher (at once if already on it), so the flag check below is what
            // prevents duplicates.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                // The splash screen never shows this dialog
                if (LifecycleUtils.getTopActivity()?.javaClass?.simpleName == "SplashActivity") {
                    return@launch
                }
                if (!isShowing.get() && (dialog == null || dialog?.isDismiss!!)) {
                    isShowing.set(true)
                    dialog = DialogUtil().Builder()
                        .showOKDialog("", msg, "确定")
                        .callbackOnConfirm {
                            isShowing.set(false)
                            if (dialog?.isShow != null && dialog!!.isShow) {
                                dialog?.dismiss()
                            }
                            callback()
                        }
                        .onDismiss {
                            isShowing.set(false)
                            // Clearing the reference lets the next showDialog pass the null check.
                            dialog = null
                        }.showDialog()

                    LogUtil.i("SingleSignOnDialog", "BasePopupView对象的hashCode == ${dialog?.hashCode()}  时间：${Date().toLocaleString()}")
                }
            }

        }
    }

}
