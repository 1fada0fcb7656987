/*
 * Runs the repository's delete-search-history request for the given ids and emits each response
 * into the LiveData scope. Errors go to the view model's handleError, and hooks run before and
 * after.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Describe: 删除搜索历史请求结果
 */
suspend fun  LiveDataScope<Any>.deleteSearchHistoryBlock(
    model: HomeViewModel,
    ids: String
) {

    model.homeRepository.deleteSearchHistory(ids).onStart {
        deleteSearchHistoryStart()
    }.catch {
        model.handleError(it)
    }.onCompletion {
        deleteSearchHistoryCompletion()
    }.collectLatest {
        // collectLatest cancels an emit still in progress when a newer response arrives.
        emit(it)
    }

}
