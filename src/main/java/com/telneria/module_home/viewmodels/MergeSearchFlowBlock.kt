/*
 * Runs one combined search across several modules and streams the repository's response into a
 * LiveData scope. invoke parses the stored location JSON, builds a SearchRequestModel from it, the
 * keyword, the user id and six module entries, and collects homeRepository.mergeSearch. Each
 * emitted response replaces the view model's shared loadModuleDataList before the raw response is
 * emitted. The loading UI is hidden when the flow ends in any way, and upstream errors go to
 * handleError and show the empty UI.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.telneria.common.utils.GxUtils
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.model.ModuleCodePage
import com.telneria.module_home.model.SearchRequestModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MergeSearchFlowBlock(private val viewModel: SearchViewModel, private val keyword: String) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        // Gson returns null for a null location string, so locationModel can be null and the
        // fallbacks below then apply.
        val locationModel = GxUtils.getGson().fromJson(viewModel.location, LocationModel::class.java)
        // All six module codes go in the one request, each with its own numbers; for example
        // ztReport gets 20 and goods 12, while the rest get 3.
        val pageList = listOf(
            ModuleCodePage(
                "contactPersonV5", 1, 3
            ),
            ModuleCodePage(
                "ztReport", 1, 20
            ),
            ModuleCodePage(
                "goods", 1, 12
            ),
            ModuleCodePage(
                "travel", 1, 3
            ),
            ModuleCodePage(
                "life", 1, 3
            ),
            ModuleCodePage(
                "banquet", 1, 3
            )
        )
        // Falls back to a default city and coordinates when no location is stored
        val model = SearchRequestModel(
            locationModel?.city ?: "深圳",
            keyword,
            viewModel.userId,
            pageList,
            listOf(
                locationModel?.longitude ?: 113.275394,
                locationModel?.latitude ?: 23.127937
            )
        )
        viewModel.homeRepository
            .mergeSearch(model)
            .onStart {

            }.onCompletion {
                // onCompletion runs on normal end, cancellation and failure alike, so the loading
                // indicator is hidden in every case.
                viewModel.showLoadingUI(false)
            }
            .catch {
                // catch only sees exceptions thrown upstream of it, not exceptions from the
                // collectLatest block below.
                viewModel.handleError(it)
                viewModel.showEmptyUI(true)
            }
            .collectLatest {
                // Clearing before adding makes the shared list hold only the latest response's
                // modules, never a mix with earlier results.
                viewModel.loadModuleDataList.clear()
                viewModel.loadModuleDataList.addAll(it?.data ?: ArrayList())
                viewModel.loadModuleDataList.forEach {
                    // Where both flags are set, normalVisible is switched off so that only the
                    // search-result visibility stays on.
                    if (it.normalVisible && it.searchResultVisible) {
                        it.normalVisible=false
                    }
                }

                scope.emit(it)
            }
    }
}
