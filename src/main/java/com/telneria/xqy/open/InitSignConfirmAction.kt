package com.telneria.xqy.open

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

/**
 * The submit-confirmation's OK button when positions are free (a signed file is there): closes the dialog and submits.
 */
class InitSignConfirmAction(private val consumer: InitSignBtnConsumer) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismissAllowingStateLoss()
        consumer.activity.submitSign()
    }
}
