/*
 * Calls showLoadingUI(false) when the own-statistics flow completes; the throwable is ignored, so
 * loading ends the same way after success, error or cancellation.
 */
package com.telneria.module_follow.viewmodel

import com.telneria.common.network.HttpResponse
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsSelfInfoCompletion(private val viewModel: MyShelfPageViewModel) :
        suspend FlowCollector<HttpResponse<WorkItemModel>>.(Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<WorkItemModel>>, e: Throwable?) {
        viewModel.showLoadingUI(false)
    }
}
