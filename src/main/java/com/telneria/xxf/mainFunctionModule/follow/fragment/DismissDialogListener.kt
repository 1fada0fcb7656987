/*
 * Shared confirm-button listener that just dismisses the dialog it receives; a null dialog is
 * ignored.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener

internal object DismissDialogListener : OnBtnConfirmListener {

    override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
        dialog?.dismissDialog()
    }
}
