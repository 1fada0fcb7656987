/*
 * A start hook for the goods-channel filter flow whose body is empty, so it does nothing.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.model.SelectGoodsFilterModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpResponse<SelectGoodsFilterModel>>.goodsChannelStart() {

}
