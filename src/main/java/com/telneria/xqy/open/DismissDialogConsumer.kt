/*
 * Closes the given dialog whenever it receives an event, whatever the event value is.
 */
package com.telneria.xqy.open

import io.reactivex.functions.Consumer
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

internal class DismissDialogConsumer(
    private val dialog: CommonDialog
) : Consumer<Any> {
    override fun accept(t: Any?) {
        dialog.dismissAllowingStateLoss()
    }
}
