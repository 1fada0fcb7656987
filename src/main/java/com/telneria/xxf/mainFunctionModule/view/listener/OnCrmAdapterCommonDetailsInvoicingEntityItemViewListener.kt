/*
 * Declares click callbacks for an invoicing-entity row.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem

/**
 *  详情页共用 开票主体
 * */
interface OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener {
    /**
     * Item clicks carry the RelevantCommonListInvoicingEntityDataItem.Bean itself, while the
     * more-click passes only the position and id.
     */
    fun onInvoicingEntityItemClick(
        position: Int?,
        id: String?,
        item: RelevantCommonListInvoicingEntityDataItem.Bean?
    )

    fun onInvoicingEntityItemMoreClick(position: Int?, id: String?)
}
