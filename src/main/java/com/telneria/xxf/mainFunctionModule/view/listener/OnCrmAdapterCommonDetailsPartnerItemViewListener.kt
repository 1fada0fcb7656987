/*
 * Declares item and more click callbacks for a partner row, keyed by a nullable position and id.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 合作伙伴信息
 * */
interface OnCrmAdapterCommonDetailsPartnerItemViewListener {
    fun onPartnerItemClick(position: Int?, id: String?)

    fun onPartnerItemMoreClick(position: Int?, id: String?)
}
