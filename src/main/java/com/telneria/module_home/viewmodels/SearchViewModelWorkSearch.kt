/*
 * Runs a work search: the repository flow gets start, completion, error and collect handlers built
 * in sibling files, and results are emitted to the given scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchWorkRequestModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun SearchViewModel.workSearch(
    scope: LiveDataScope<List<SearchDataModel>>,
    searchWorkRequestModel: SearchWorkRequestModel,
) {
    // With fewer than 12 results, the collector appends an end-of-list tip card.
    val pageSize = 12
    homeRepository.workSearch(searchWorkRequestModel)
        .onStart(workSearchOnStart())
        .onCompletion(workSearchOnCompletion(this))
        .catch(workSearchCatch(this))
        .collectLatest(workSearchCollect(this, scope, pageSize))
}
