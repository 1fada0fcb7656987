/*
 * Runs the goods search through homeRepository and hands each response to goodsSearchCollector,
 * which emits into the given scope. The loading UI is hidden on completion. On error, handleError
 * runs and an empty list is emitted. Through collectLatest, a newer response cancels an unfinished
 * collector.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchGoodsRequestModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun SearchViewModel.goodsSearchFlow(searchGoodsRequestModel: SearchGoodsRequestModel, scope: LiveDataScope<List<SearchDataModel>>) {
        homeRepository.goodsSearch(searchGoodsRequestModel)
            .onStart { }
            .onCompletion { showLoadingUI(false) }
            .catch { handleError(it); scope.emit(emptyList()) }
            .collectLatest { goodsSearchCollector(scope,it) }
    }
