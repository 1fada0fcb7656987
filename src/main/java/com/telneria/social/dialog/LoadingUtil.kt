package com.telneria.social.dialog

import android.content.Context
import android.text.TextUtils
import com.telneria.common.dialog.XqfProgressDialog
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

object LoadingUtil {

    /**
     * One shared dialog serves all callers. It holds the Context it was created with.
     */
    private var mProgressDialog: XqfProgressDialog? = null
    private var mContext: Context? = null

    /**
     * 展示Dialog
     */
    fun showProgressDialog(msg: String, context: Context) {
        if (null != context) {
            // Created when none exists or the context differs. Later calls with the same
            // context reuse it and only change its text.
            if (mProgressDialog == null || mContext !== context) {
                // A dialog still showing for the earlier context is closed before it is replaced.
                if (mProgressDialog?.isShowing == true) mProgressDialog!!.dismiss()
                mProgressDialog = XqfProgressDialog.create(context, msg, false, false, null)
            }
            mContext = context
            // Failures in show are printed rather than thrown.
            try {
                if (null != mProgressDialog) mProgressDialog!!.setContentText(
                    if (TextUtils.isEmpty(msg)) "" else msg)
                if (null != mProgressDialog) mProgressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 隐藏Dialog
     */
    fun dissProgressDialog() {
        // Dismisses the dialog if shown, then releases it and its Context.
        mProgressDialog?.run {
            if (isShowing) {
                Success(dismiss())
            } else {
                OtherWise
            }
        }
        mProgressDialog = null
        mContext = null
    }
}
