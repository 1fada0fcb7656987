package com.telneria.xxp

import com.telneria.xinyoulib.repository.XYInitializeProcessRepository
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object MainActivityShowDownloadErrorDialogRetry : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        // Restarts the whole initialization process, then closes the dialog.
        XYInitializeProcessRepository.getInstance().startInitializeProcess()
        dialog.dismiss()
    }
}
