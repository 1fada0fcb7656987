/*
 * Single-method callback type that hands a BaseDialog to its implementer.
 */
package com.telneria.common.dialog.help

import com.telneria.common.dialog.BaseDialog

interface CancelClick {
    fun onCancelClick(dia: BaseDialog)
}
