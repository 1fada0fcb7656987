/*
 * Ignores each emitted value and dismisses the wrapped dialog, tolerating state loss.
 */
package com.telneria.xqy.open

import io.reactivex.functions.Consumer
import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

class AuthTypeDismissConsumer<T>(private val dialog: CommonDialog):Consumer<Any?>{
    override fun accept(t: Any?) {
        dialog.dismissAllowingStateLoss()
    }
}
