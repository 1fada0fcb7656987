/*
 * Builds the card list for a goods search response and emits it to a LiveData scope. Mall items
 * come first, then recommended items, with marker cards built from JSON using shopCardType 2, 3 or
 * 4. Real items get shopCardType 1 and the businessApplyUrl of their group. The view model's
 * recommendDataList is cleared on entry and refilled after the emit, then published through
 * _recommendList.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.search.GoodsSearchResponse

internal suspend fun SearchViewModel.goodsSearchCollector(scope: LiveDataScope<List<SearchDataModel>>, it: HttpResponse<GoodsSearchResponse>) {
        // Cleared first so recommended items from an earlier search do not carry over into this
        // one.
        recommendDataList.clear()
        val resultList = mutableListOf<SearchDataModel>()

        // When data is null, an empty list is emitted and recommendDataList stays empty.
        it.data?.let { data ->
            when{
                // Applies only when both lists are null or empty. A non-null but empty recommended
                // list still reaches the block below, giving cards of type 2, 3 and 4.
                data.mall?.dataList.isNullOrEmpty() && data.recommendMall?.dataList.isNullOrEmpty() -> {
                    val mod = GsonUtils.fromJson(
                        "{\"shopCardType\":2}",
                        SearchDataModel::class.java
                    )
                    resultList.add(mod)
                }
                else -> {
                    data.mall?.dataList?.let {
                        resultList.addAll(it)
                        //总数不到12个，展示底部 "- 到底了 -"
                        if(it.size<12){
                            val mod = GsonUtils.fromJson(
                                "{\"shopCardType\":4,\"tips\":\"- \u5230\u5e95\u4e86 -\"}",
                                SearchDataModel::class.java
                            )
                            resultList.add(mod)
                        }
                    }
                    // This runs after addAll, but resultList holds the same objects, so the
                    // changes show there too. The marker card is not in dataList, so it keeps its
                    // own type.
                    data.mall?.dataList?.forEach { model ->
                        model.shopCardType = 1
                        model.businessApplyUrl = data.mall!!.businessApplyUrl
                    }
                }
            }

            data.recommendMall?.dataList?.let {
                var mod: SearchDataModel
                // The tips text of the type-3 header depends on whether any mall items were found.
                if(data.mall?.dataList.isNullOrEmpty() ){
                    mod = GsonUtils.fromJson(
                        "{\"shopCardType\":3,\"tips\":\"\u6ca1\u6709\u4e3a\u60a8\u627e\u5230\u76f8\u5173\u4fe1\u606f\uff0c\u4e3a\u60a8\u63a8\u8350\u5176\u4ed6\u5546\u54c1\"}",
                        SearchDataModel::class.java
                    )
                }else{
                    mod = GsonUtils.fromJson(
                        "{\"shopCardType\":3,\"tips\":\"\u6ca1\u6709\u627e\u5230\u66f4\u591a\u4fe1\u606f\uff0c\u4e3a\u60a8\u63a8\u8350\u5176\u4ed6\u5546\u54c1\"}",
                        SearchDataModel::class.java
                    )
                }
                resultList.add(mod)
                resultList.addAll(it)
                // Recommended items use a threshold of 14, while mall items use 12.
                if(it.size<14){
                    val mod = GsonUtils.fromJson(
                        "{\"shopCardType\":4,\"tips\":\"- \u5230\u5e95\u4e86 -\"}",
                        SearchDataModel::class.java
                    )
                    resultList.add(mod)
                }

                it.forEach { model ->
                    model.shopCardType = 1
                    model.businessApplyUrl = data.recommendMall!!.businessApplyUrl
                }
            }

        }
        scope.emit(resultList)
        // Stores only the recommended items, or nothing when they are absent.
        recommendDataList.addAll(it.data?.recommendMall?.dataList?: emptyList())
        _recommendList.value = recommendDataList
    }
