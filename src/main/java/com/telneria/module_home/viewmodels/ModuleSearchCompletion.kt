/*
 * Hides the loading UI once a module search flow finishes, whether the throwable is null for a
 * normal end or holds a failure.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel

import kotlinx.coroutines.flow.FlowCollector

class ModuleSearchCompletion(private val flowBlock: ModuleSearchFlowBlock) {
    operator fun invoke(
        flowCollector: FlowCollector<HttpResponse<MutableList<ComSearchModel>>?>,
        throwable: Throwable?
    ) {
        flowBlock.viewModel.showLoadingUI(false)


    }

}
