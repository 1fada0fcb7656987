/*
 * Two callbacks for a contract module row: a click whose arguments may be null, and a delete click
 * whose arguments are non-null.
 */
package com.telneria.xxf.mainFunctionModule.contracts.listener

import android.view.View
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean

interface OnContractModelAdapterListener {
    fun onAdapterItemClick(view: View?, position: Int, bean: ContractModuleListBean.Bean?)

    fun onAdapterDeleteItemClick(view: View, position: Int, bean: ContractModuleListBean.Bean)
}
