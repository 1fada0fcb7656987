package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 合并搜索
 */
internal suspend fun FlowCollector<HttpResponse<List<ComSearchModel>>>.mergeSearchStart() {

}
