/*
 * Start hook for the ticket flow: it shows the view model's loading UI before responses arrive.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<String>>.ticket4RNLoadingStart(
    viewModel: SearchViewModel
) {
    viewModel.showLoadingUI(true)
}
