package com.telneria.xxp

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object MainActivityShowDownloadErrorDialogDismiss : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        // Closes the dialog without retrying the download.
        dialog.dismiss()
    }
}
