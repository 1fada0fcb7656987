package com.telneria.xqy.ui.contract.details.download

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Progress of a contract file download: the percentage, a bar, and a cancel button that hands the
 * dialog to onCancel. A failed download offers a retry in the button's place.
 */
class ContractDownloadDialog(
    activity: Activity,
    private val onCancel: (ContractDownloadDialog) -> Unit,
    onDismiss: DialogInterface.OnDismissListener
) : Dialog(activity) {

    private val tvText = TextView(activity)
    private val progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
    private val btn = TextView(activity)

    init {
        setCancelable(false)
        setOnDismissListener(onDismiss)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(tvText)
            addView(progressBar)
            addView(btn)
        })
        start()
    }

    /** Back to downloading: "正在下载", an empty bar and the cancel button. */
    fun start() {
        tvText.text = "正在下载合同文件"
        progressBar.progress = 0
        btn.text = "取消"
        btn.setOnClickListener { onCancel(this) }
    }

    fun progress(text: String, per: Float) {
        tvText.text = "正在下载合同文件 $text"
        progressBar.progress = per.toInt()
    }

    /** The file is in; its pages are being made. */
    fun loading() {
        tvText.text = "正在加载合同"
        progressBar.progress = 100
    }

    fun onError(retry: () -> Unit) {
        tvText.text = "下载失败"
        btn.text = "重试"
        btn.setOnClickListener { retry() }
    }
}
