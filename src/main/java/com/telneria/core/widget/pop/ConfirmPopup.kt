/*
 * Shows a centered confirm dialog with a title, a body and two buttons. onCreate writes the
 * constructor values into the views, and empty button texts fall back to fixed labels. Either
 * button closes the dialog and then calls the matching listener method. setTitle and setContent
 * only take effect after onCreate has found the views, because the view fields are null before
 * that.
 */
package com.telneria.core.widget.pop

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.telneria.core.R
import com.telneria.xpopup.core.CenterPopupView
import com.telneria.core.widget.pop.recruitxpopup.util.XPopupUtils3

class ConfirmPopup(
        context: Context,
        private var title: String,
        private var content: String,
        private var cancelText: String?,
        private var confirmText: String?,
        listener: OnConfirmListener
) : CenterPopupView(context) {
    private val TAG = "popup_tag"
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var confirmListener: OnConfirmListener? = listener


    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        tvConfirm = findViewById<TextView>(R.id.tv_dialog_confirm)
        tvCancel = findViewById<TextView>(R.id.tv_dialog_cancel)
        tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        tvContent = findViewById<TextView>(R.id.tv_dialog_content)
        tvTitle?.text = title
        tvContent?.text = content
        // A null or empty confirmText gets the fixed default label; any other text, including
        // blank spaces, is shown as given.
        if (null == confirmText || confirmText?.length == 0) {
            tvConfirm?.text = "确认"
        } else {
            tvConfirm?.text = confirmText
        }
        if (null == cancelText || cancelText?.length == 0) {
            tvCancel?.text = "取消"
        } else {
            tvCancel?.text = cancelText
        }
    }

    private fun initListener() {
        // dismiss() is only called while the dialog is showing, and the callback runs after it, so
        // a null listener just closes the dialog.
        tvConfirm?.setOnClickListener {
            if (isShow) {
                dismiss()
            }
            confirmListener?.onClickConfirm()
        }
        tvCancel?.setOnClickListener {
            if (isShow) {
                dismiss()
            }
            confirmListener?.onCancel()
        }
    }

    /**
     * Unlike the constructor path, an empty title here is replaced with a fixed placeholder rather
     * than shown as empty.
     */
    fun setTitle(title: String) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle?.text = title
        } else {
            tvTitle?.text = "标题"
        }
    }

    fun setContent(content: String) {
        if (!TextUtils.isEmpty(content)) {
            tvContent?.text = content
        } else {
            tvContent?.text = "内容内容"
        }
    }

    interface OnConfirmListener {
        fun onClickConfirm()

        fun onCancel()
    }


    fun setOnConfirmListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
        super.onShow()
    }


    /**
     * Does not call super, so only the log line runs here.
     */
    override fun onDismiss() {
        Log.e(TAG, " onDismiss")
    }

    /**
     * Caps the dialog height at 90% of the screen height, e.g. 1800 px for a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils3.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_center_pop
    }
}
