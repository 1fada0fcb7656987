/*
 * Declares item and more click callbacks for a product row, keyed by a nullable position and id.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 产品
 * */
interface OnCrmAdapterCommonDetailsProductItemViewListener {
    fun onProductItemClick(position: Int?, id: String?)

    fun onProductItemMoreClick(position: Int?, id: String?)
}
