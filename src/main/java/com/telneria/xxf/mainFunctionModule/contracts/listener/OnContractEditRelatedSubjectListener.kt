/*
 * Callback for a related-subject row click, reporting its selection state and text.
 */
package com.telneria.xxf.mainFunctionModule.contracts.listener

import android.view.View

interface OnContractEditRelatedSubjectListener {
    fun onAdapterItemClick(view: View, isSelect: Boolean?, content: String?)
}
