/*
 * Error hook for the ticket flow: it hides the view model's loading UI, whatever the cause.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<String>>.ticket4RNLoadingError(
    viewModel: SearchViewModel,
    cause: Throwable?
) {
    viewModel.showLoadingUI(false)
}
