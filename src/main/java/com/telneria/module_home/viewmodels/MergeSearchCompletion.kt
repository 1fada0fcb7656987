/*
 * Hides the loading UI when the merge search flow finishes, whether it ended normally or with an
 * error.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<List<ComSearchModel>>>.mergeSearchCompletion(
    viewModel: SearchViewModel,
    e: Throwable?
) {
    viewModel.showLoadingUI(false)
}
