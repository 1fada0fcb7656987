/*
 * Streams search-history responses from the home repository into LiveData. load must run inside a
 * LiveDataScope, such as a liveData builder, and any upstream error goes to the view model's
 * handleError instead of being rethrown.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.SearchHistoryModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SearchHistoryLiveBlock(private val model: HomeViewModel) {

    suspend fun LiveDataScope<HttpResponse<SearchHistoryModel>>.load() {
        model.homeRepository.getSearchHistory()
            .onStart {

            }
            .catch { it ->
                model.handleError(it)
            }
            .onCompletion {

            }
            .collectLatest {
                // collectLatest cancels this emit if a newer value arrives before it finishes.
                emit(it)
            }
    }
}
