/*
 * onStart handler for the own-statistics flow: calls showLoadingUI(true) before the repository
 * flow is collected, pairing with the false call made on completion.
 */
package com.telneria.module_follow.viewmodel

import com.telneria.common.network.HttpResponse
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsSelfInfoOnStart(private val viewModel: MyShelfPageViewModel) :
        suspend FlowCollector<HttpResponse<WorkItemModel>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<WorkItemModel>>) {
        viewModel.showLoadingUI(true)
    }
}
