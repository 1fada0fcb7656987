/*
 * Builds the work-search error handler: it passes the throwable to handleError and then shows the
 * empty-state UI.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.search.WorkSearchModel

import kotlinx.coroutines.flow.FlowCollector

internal fun SearchViewModel.workSearchCatch(viewModel: SearchViewModel):
        suspend FlowCollector<HttpResponse<WorkSearchModel>>.(cause: Throwable) -> Unit = {
    viewModel.handleError(it)
    viewModel.showEmptyUI(true)
}
