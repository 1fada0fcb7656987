/*
 * Handles a failed module search by passing the throwable to the view model's error handler and
 * then switching on the empty UI.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel

import kotlinx.coroutines.flow.FlowCollector

class ModuleSearchCatch(private val flowBlock: ModuleSearchFlowBlock) {
    operator fun invoke(
        flowCollector: FlowCollector<HttpResponse<MutableList<ComSearchModel>>?>,
        throwable: Throwable
    ) {
        flowBlock.viewModel.handleError(throwable)
        flowBlock.viewModel.showEmptyUI(true)

    }

}
