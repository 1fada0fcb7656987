/*
 * An error hook for the goods-channel filter flow that passes the throwable to the view model's
 * error handling and emits nothing.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.model.SelectGoodsFilterModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpResponse<SelectGoodsFilterModel>>.goodsChannelError(viewModel: SearchViewModel, e: Throwable) {
    viewModel.handleError(e)
}
