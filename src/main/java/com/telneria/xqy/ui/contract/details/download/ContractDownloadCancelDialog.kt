/*
 * Builds its whole layout in code as a vertical column: the percent-done prompt above two text
 * rows that act as buttons. Each row hands the dialog itself to its callback, so the caller
 * decides when to dismiss it.
 */
package com.telneria.xqy.ui.contract.details.download

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Asks whether to stop a paused download (per percent done): onConfirm stops it, onContinue goes
 * on downloading.
 */
class ContractDownloadCancelDialog(
    activity: Activity,
    per: Float,
    onConfirm: (ContractDownloadCancelDialog) -> Unit,
    onContinue: (ContractDownloadCancelDialog) -> Unit
) : Dialog(activity) {

    init {
        // Back presses and outside touches don't close it, and neither row dismisses it, so the
        // callback that receives the dialog has to.
        setCancelable(false)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            // per is truncated, not rounded: 99.9 shows as 99%.
            addView(TextView(activity).apply { text = "已下载 ${per.toInt()}%，确定取消下载吗？" })
            addView(TextView(activity).apply {
                text = "取消下载"
                setOnClickListener { onConfirm(this@ContractDownloadCancelDialog) }
            })
            addView(TextView(activity).apply {
                text = "继续下载"
                setOnClickListener { onContinue(this@ContractDownloadCancelDialog) }
            })
        })
    }
}
