/*
 * Callback for a click on a contract row, passing the view, its position and the row's record
 * bean.
 */
package com.telneria.xxf.mainFunctionModule.contracts.listener

import android.view.View
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean

interface OnContractEditAdapterListener {
    fun onAdapterItemClick(
        view: View,
        position: Int,
        bean: ContractListDataBean.Bean.RecordBean
    )
}
