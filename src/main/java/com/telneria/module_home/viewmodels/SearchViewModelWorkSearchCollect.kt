/*
 * Turns each work-search response into exactly one list emission: items are tagged with shared
 * URLs and a module code, a tip card is appended to short pages, and empty or missing data emits
 * an empty list.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.search.WorkSearchModel

internal fun SearchViewModel.workSearchCollect(viewModel: SearchViewModel,
                                              scope: LiveDataScope<List<SearchDataModel>>,
                                              pageSize: Int): suspend (value: HttpResponse<WorkSearchModel>) -> Unit = { value ->
    val data = value.data
    viewModel.showEmptyUI(data?.data?.isEmpty() ?: true)

    // 列表加入其他数据
    data?.let {
        val searchDataModelList = mutableListOf<SearchDataModel>()
        // With pageSize 12, five items emit six entries, the last being a tip card; twelve items
        // emit twelve.
        if(!it.data.isNullOrEmpty()) {
            it.data?.forEach { model ->
                model.approvalUrl = it.otherData?.approvalUrl ?: ""
                // Each item takes both URLs from otherData, or an empty string when they are
                // absent.
                model.reportUrl = it.otherData?.reportUrl ?: ""
                model.moduleCode = "ztReport"
            }
            searchDataModelList.addAll(it.data)
            // 列表数据小于充满一页时，在底部加上【到底了】提示
            if (searchDataModelList.size < pageSize) {
                searchDataModelList.add(
                    GsonUtils.fromJson(
                        "{\"shopCardType\":4,\"tips\":\"- 到底了 -\"}",
                        SearchDataModel::class.java
                    )
                )
            }
            scope.emit(searchDataModelList)
        }else{
            scope.emit(emptyList())
        }
    }
    if (value.data == null) {
        // Null data skips the let block, so this is the only emission for that response.
        scope.emit(emptyList())
    }
}
