package com.telneria.module_training.comm.basemodule.utils

import android.content.Context
import android.text.TextUtils
import com.telneria.module_training.comm.basemodule.ext.yes
import com.telneria.common.dialog.XqfProgressDialog

/**
 * Process-wide singleton holding one dialog, which is created on the first show and again when a
 * show comes with another context.
 */
class ProgressDialogUtils private constructor() {
    private var mProgressDialog: XqfProgressDialog? = null
    private var mDialogContext: Context? = null

    companion object {
        val instance: ProgressDialogUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ProgressDialogUtils()
        }
    }

    /**
     * 显示进度条
     */
    fun showPDialog(context: Context) {
        showPDialog("", context)
    }

    /**
     * 显示进度条
     */
    fun showPDialog(msg: String, context: Context) {
        if (null == mProgressDialog || mDialogContext !== context) {
            // The dialog is rebuilt when a call passes another context than the one it was built
            // with.
            mProgressDialog?.run { runCatching { if (isShowing) dismiss() } }
            mProgressDialog = XqfProgressDialog.create(context, msg, false, false, null)
            mDialogContext = context
        }
        try {
            // An empty msg sets blank text, which clears any previous message.
            mProgressDialog?.setContentText(if (TextUtils.isEmpty(msg)) "" else msg)
            if (!mProgressDialog!!.isShowing) {
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏进度条
     */
    fun dismiss() {
        mProgressDialog?.let {
            it.isShowing.yes {
                it.dismiss()
            }
        }
    }
}
