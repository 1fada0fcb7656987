/*
 * Ends the loading state of the statistics request by calling showLoadingUI(false) on completion,
 * ignoring whether the flow finished normally, failed or was cancelled.
 */
package com.telneria.module_follow.viewmodel

import com.telneria.common.network.HttpResponse
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsInfoCompletion(private val viewModel: MyShelfPageViewModel) :
        suspend FlowCollector<HttpResponse<WorkItemModel>>.(Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<WorkItemModel>>, e: Throwable?) {
        viewModel.showLoadingUI(false)
    }
}
