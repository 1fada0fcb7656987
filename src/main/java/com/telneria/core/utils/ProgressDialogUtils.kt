package com.telneria.core.utils

import android.text.TextUtils
import com.telneria.common.dialog.XqfProgressDialog
import android.content.Context

/**
 * Singleton. The dialog is built with the caller's Context and reused while calls come with that
 * same Context; a call with another Context builds a new dialog.
 */
class ProgressDialogUtils private constructor() {
    private var mProgressDialog: XqfProgressDialog? = null
    private var mDialogContext: Context? = null
    fun showPDialog(context: Context) {
        showPDialog("", context)
    }

    fun showPDialog(msg: String, context: Context) {
        //防止new出多个实例
        if (mProgressDialog == null || mDialogContext !== context) {
            // Created when no dialog exists yet or the Context has changed. The msg passed to this
            // call is the one the dialog is built with.
            mProgressDialog?.run { runCatching { if (isShowing) dismiss() } }
            mProgressDialog = XqfProgressDialog.create(context, msg, false, false, null)
            mDialogContext = context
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
