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
        mContext = context
        if (null != context) {
            // Created only on the first call. Later calls reuse it, still bound to that first
            // context, and only change its text.
            if (mProgressDialog == null) {
                mProgressDialog = XqfProgressDialog.create(context, msg, false, false, null)
            }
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
        // Does nothing when no dialog exists or it is hidden. The instance is kept for reuse.
        mProgressDialog?.run {
            if (isShowing) {
                Success(dismiss())
            } else {
                OtherWise
            }
        }
    }
}
