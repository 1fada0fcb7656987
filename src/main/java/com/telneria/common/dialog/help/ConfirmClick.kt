/*
 * Single-method callback that receives a result string together with the BaseDialog.
 */
package com.telneria.common.dialog.help

import com.telneria.common.dialog.BaseDialog

interface ConfirmClick {
    fun onConfirmClick(result:String, dia: BaseDialog)
}
