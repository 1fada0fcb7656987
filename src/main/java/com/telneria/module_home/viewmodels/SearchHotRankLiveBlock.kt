/*
 * Forwards the hot search ranking list from the home repository into LiveData. load runs as a
 * LiveDataScope extension, emits each response, and hands any upstream failure to the view model's
 * handleError.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SearchHotRankLiveBlock(private val model: HomeViewModel) {

    suspend fun LiveDataScope<HttpResponse<List<SearchRankItemModel>>>.load() {
        // Once catch handles an error the flow ends without emitting, so the LiveData keeps its
        // last value.
        model.homeRepository.getSearchHotRank()
            .onStart {

            }
            .catch { it ->
                model.handleError(it)
            }
            .onCompletion {

            }
            .collectLatest {
                emit(it)
            }
    }
}
