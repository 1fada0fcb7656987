/*
 * Declares a single click callback for a statement row, which takes a nullable position and id.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 报表信息
 * */
interface OnCrmAdapterCommonDetailsStatementItemViewListener {
    fun onStatementItemClick(position: Int?, id: String?)
}
