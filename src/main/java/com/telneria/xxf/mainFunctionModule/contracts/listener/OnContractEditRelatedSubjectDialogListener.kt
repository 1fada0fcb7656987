/*
 * Callback for deleting a row in a related-subject dialog, with the row's text.
 */
package com.telneria.xxf.mainFunctionModule.contracts.listener

import android.view.View

interface OnContractEditRelatedSubjectDialogListener {
    fun onAdapterItemDeleteClick(view: View, position: Int, content: String?)
}
