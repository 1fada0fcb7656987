/*
 * Keeps one loading dialog shared across the app, tied to the activity that was on top when it was
 * created. showLoadingDialog creates or reuses it and updates its text, and dismissLoadingDialog
 * hides it and drops the reference.
 */
package com.telneria.common.utils

import android.text.TextUtils

import com.telneria.common.dialog.XqfProgressDialog
import com.telneria.common.view.floatview.utils.LifecycleUtils

class ProgressDialogUtil {

    companion object {

        private var mDialog: XqfProgressDialog? = null

        /**
         * The activity the shared dialog was created for.
         */
        private var mOwner: Any? = null

        fun showLoadingDialog(msg: String?) {
            val top = LifecycleUtils.getTopActivity()
            // A new dialog is built when none exists or the top activity has changed, compared by
            // identity. Failures while dismissing the old one are printed and ignored, so creation
            // still goes ahead.
            if (mDialog == null || mOwner !== top) {
                try {
                    mDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mDialog = XqfProgressDialog.create(
                    top,
                    msg,
                    false,
                    false,
                    null
                )
                mOwner = top
            }
            try {
                mDialog?.apply {
                    // A null or empty message is shown as "".
                    this.setContentText(if (TextUtils.isEmpty(msg)) "" else msg)
                    this.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 隐藏加载中
         */
        fun dismissLoadingDialog() {
            mDialog?.apply {
                // The reference is cleared only if the dialog was showing, so a hidden dialog is
                // kept and reused by the next show.
                if (this.isShowing) {
                    this.dismiss()
                    mDialog = null
                }
            }
        }
    }
}
