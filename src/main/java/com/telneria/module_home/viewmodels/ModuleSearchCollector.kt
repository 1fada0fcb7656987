/*
 * Turns one module's search response into the card list emitted to LiveData. Every item is tagged
 * with the block's module code and, depending on its group's code, given that group's URLs. On a
 * blank first-page search in travel, banquet or life, a hint card is placed first. Null or empty
 * data emits an empty list instead.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.SearchDataModel

class ModuleSearchCollector(
    private val flowBlock: ModuleSearchFlowBlock,
    private val scope: LiveDataScope<Any?>
) {
    suspend operator fun invoke(response: HttpResponse<MutableList<ComSearchModel>>) {
        val data = response.data
        if (flowBlock.moduleCode == "contactPersonV5") {
            // Only the contactPersonV5 search drives the empty state, which is shown when the data
            // is null or empty.
            flowBlock.viewModel.showEmptyUI(data == null || data.isNullOrEmpty())
        }
        val resultList = ArrayList<SearchDataModel>()
        // The early return means data[0] below is only read when at least one group exists.
        if (data.isNullOrEmpty()) {
            scope.emit(emptyList<SearchDataModel>())
            return
        }

        data.forEach { model ->
            model.data.forEach {
                it.moduleCode = flowBlock.moduleCode
                // Groups other than app, contactPersonV5 and ztReport pass their businessApplyUrl
                // to each item, and a null URL becomes an empty string.
                if (model.moduleCode != "app" && model.moduleCode != "contactPersonV5" && model.moduleCode != "ztReport") {
                    it.businessApplyUrl = model.businessApplyUrl ?: ""
                }
                if (model.moduleCode == "ztReport") {
                    it.reportUrl = model.reportUrl ?: ""
                    it.approvalUrl = model.approvalUrl ?: ""
                }

            }
        }

        // On the first page of a blank search, prepend a recommendation hint card
        if (flowBlock.keyword == " " && flowBlock.page == 1) {
            // Any other module code gets no hint card.
            when (flowBlock.moduleCode) {
                "travel" -> {
                    val travelRecommend = "{\"shopCardType\":3,\"tips\":\"没搜到相关酒店，为您推荐以下酒店\"}"
                    // Each hint card is parsed from a JSON literal with shopCardType 3 and a tips
                    // text.
                    val bean1 = GsonUtils.fromJson(travelRecommend, SearchDataModel::class.java)
                    resultList.add(bean1)
                }
                "banquet" -> {
                    val travelRecommend = "{\"shopCardType\":3,\"tips\":\"没搜到相关本地宴请，为您推荐以下店铺\"}"
                    val bean1 = GsonUtils.fromJson(travelRecommend, SearchDataModel::class.java)
                    resultList.add(bean1)
                }
                "life" -> {
                    val travelRecommend = "{\"shopCardType\":3,\"tips\":\"没搜到相关本地店铺，为您推荐以下店铺\"}"
                    val bean1 = GsonUtils.fromJson(travelRecommend, SearchDataModel::class.java)
                    resultList.add(bean1)
                }
            }
        }

        // Only the first group's items are emitted, after any hint card; for example, groups of 5
        // and 4 items on a blank first-page travel search emit 6 cards.
        resultList.addAll(data[0].data)
        scope.emit(resultList)
    }
}
