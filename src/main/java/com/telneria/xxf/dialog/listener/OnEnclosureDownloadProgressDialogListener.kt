/*
 * Single no-argument callback signalling the cancel action for the download progress.
 */
package com.telneria.xxf.dialog.listener

interface OnEnclosureDownloadProgressDialogListener {
    fun onEnclosureDownloadProgressDialogCancelClick()
}
