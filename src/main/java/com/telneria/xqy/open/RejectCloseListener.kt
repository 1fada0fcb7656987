/*
 * Click listener that dismisses the wrapped dialog, allowing state loss, whichever view was
 * clicked.
 */
package com.telneria.xqy.open

import android.view.View

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog

class RejectCloseListener(private val dialog: CommonDialog): View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
