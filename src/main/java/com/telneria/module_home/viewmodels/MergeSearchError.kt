/*
 * Shows the empty UI whenever the merge search flow fails, without looking at the error.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<List<ComSearchModel>>>.mergeSearchError(
    viewModel: SearchViewModel,
    e: Throwable
) {
    viewModel.showEmptyUI(true)
}
