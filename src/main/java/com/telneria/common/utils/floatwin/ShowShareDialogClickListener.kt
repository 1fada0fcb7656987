/*
 * Click listener that passes every click to the share dialog of the invoker's fragment.
 */
package com.telneria.common.utils.floatwin

import android.view.View

class ShowShareDialogClickListener(private val invoker: ShareFloatButtonInvoker): View.OnClickListener {

    override fun onClick(view: View?) {
        invoker.fragment.showShareDialog()
    }
}
