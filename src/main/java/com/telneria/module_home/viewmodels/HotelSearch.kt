/*
 * Runs a hotel search through the view model's repository and emits the result into this LiveData
 * scope. The flow's start, completion and error are each passed to the view model. Each collected
 * response is turned into a list: every hotel gets the response-level businessApplyUrl (empty
 * string when null), and on page 1, when the keyword is a single space, a label row parsed from a
 * JSON literal with shopCardType 3 is put first.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchHotelModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 酒店搜索
 * @param viewModel SearchViewModel
 * @param searchHotelModel SearchHotelModel
 */
@Suppress("NAME_SHADOWING")
internal suspend fun LiveDataScope<List<SearchDataModel>?>.hotelSearch(
    viewModel: SearchViewModel,
    searchHotelModel: SearchHotelModel
) {
    viewModel.homeRepository.getHotelSearch(searchHotelModel)
        .onStart {
            viewModel.hotelSearchOnStart()
        }
        .onCompletion {
            viewModel.hotelSearchOnCompletion(it)
        }
        .catch {
            viewModel.hotelSearchOnError(this@hotelSearch, it)
        }.collectLatest {
            val hotelList = it.data?.hotelList
            // The URL is copied onto each hotel in place, before the empty check.
            hotelList?.forEach { model -> model.businessApplyUrl = it.data?.businessApplyUrl?.toString() ?: "" }
            val list = mutableListOf<SearchDataModel>()

            // A null or empty hotel list emits an empty list, not null, so the label row never
            // appears without hotels.
            if (hotelList.isNullOrEmpty()) {
                emit(emptyList())
            } else {
                if (viewModel.keyword == " " && searchHotelModel.page == 1) {
                    val labelModel =
                        GsonUtils.fromJson("{\"shopCardType\":3,\"tips\":\"没搜到相关酒店，为您推荐以下酒店\"}",
                            SearchDataModel::class.java
                        )
                    list.add(labelModel)
                }
                list.addAll(hotelList)
                emit(list)
            }
        }
}
