/*
 * Searches within one module: stored location JSON feeds the request, the repository flow is cast
 * to a list response, and handler objects process its start, completion, errors and values into
 * the given LiveData scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.GxUtils
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.model.ModuleCodePage
import com.telneria.module_home.model.SearchRequestModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
suspend fun SearchViewModel.moduleSearch(keyword: String, moduleCode: String, page: Int, scope: LiveDataScope<Any?>) {
    val pageSize = 12
    // The completion, catch and collect handlers share this flowBlock; catch follows onCompletion,
    // so upstream and completion errors reach it, but collector exceptions, including a null
    // response at !!, do not.
    val flowBlock = ModuleSearchFlowBlock(this, keyword, moduleCode, page)
    // Missing parsed fields fall back one by one to the default city and coordinates below.
    val locationModel = GxUtils.gson.fromJson<LocationModel>(location, LocationModel::class.java)
    // 无定位信息时使用默认城市和经纬度
    homeRepository.mergeSearch(
        SearchRequestModel(
            locationModel?.city ?: "深圳",
            keyword,
            userId,
            listOf(ModuleCodePage(moduleCode, page, pageSize)),
            listOf(locationModel?.longitude
                ?: 113.275394, locationModel?.latitude
                ?: 23.127937)
        )
    )
        .map { it as HttpResponse<MutableList<ComSearchModel>>? }
        .onStart { ModuleSearchStart()(this) }
        .onCompletion { ModuleSearchCompletion(flowBlock)(this, it) }
        .catch { ModuleSearchCatch(flowBlock)(this, it) }
        .collectLatest { ModuleSearchCollector(flowBlock, scope)(it!!) }
}
