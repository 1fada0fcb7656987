/*
 * Builds the work-search completion handler, which hides the loading UI however the flow ends,
 * including on error or cancellation.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.search.WorkSearchModel

import kotlinx.coroutines.flow.FlowCollector

internal fun SearchViewModel.workSearchOnCompletion(viewModel: SearchViewModel): suspend FlowCollector<HttpResponse<WorkSearchModel>>.(cause: Throwable?) -> Unit = {
    viewModel.showLoadingUI(false)
}
