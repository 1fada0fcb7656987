package com.telneria.xqy.open

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

/**
 * The submit-confirmation's OK button when every fixed position is signed: closes the dialog and submits.
 */
class InitSignResubmitAction(private val consumer: InitSignBtnConsumer) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.dismissAllowingStateLoss()
        consumer.activity.submitSign()
    }
}
