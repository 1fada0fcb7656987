package com.telneria.core.utils

import android.text.TextUtils
import com.telneria.common.dialog.XqfProgressDialog
import android.content.Context

/**
 * Singleton. The dialog is built with the first caller's Context and reused after that, so later
 * calls with another Context still show the first dialog.
 */
class ProgressDialogUtils private constructor() {
    private var mProgressDialog: XqfProgressDialog? = null
    fun showPDialog(context: Context) {
        showPDialog("", context)
    }

    fun showPDialog(msg: String, context: Context) {
        //防止new出多个实例
        if (mProgressDialog == null) {
            // Only created when no dialog exists yet. The msg passed to this first call is the one
            // the dialog is built with.
            mProgressDialog = XqfProgressDialog.create(context, msg, false, false, null)
        }
        try {
            mProgressDialog?.setContentText(if (TextUtils.isEmpty(msg)) "" else msg)
            // The exception thrown here is caught below and only printed, so a failed show never
            // reaches the caller.
            val isShowing = mProgressDialog?.isShowing ?: throw  NullPointerException()
            if (!isShowing) {
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏（关闭）ProgressDialog对话框
     */
    fun dismiss() {
        // Hides the dialog but keeps the instance, so the next showPDialog reuses it.
        mProgressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    companion object {
        //单例
        val instance: ProgressDialogUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProgressDialogUtils() }
    }
}
