/*
 * Error handler for the own-statistics flow: turns the thrown exception into an ErrorState via
 * handleException and stores it in the view model's mStateLiveData.
 */
package com.telneria.module_follow.viewmodel

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleException
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsSelfInfoCatch(private val viewModel: MyShelfPageViewModel) :
        suspend FlowCollector<HttpResponse<WorkItemModel>>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<WorkItemModel>>, e: Throwable) {
        // Emits nothing, so the flow then completes without data.
        viewModel.mStateLiveData.value = ErrorState(handleException(e))
    }
}
