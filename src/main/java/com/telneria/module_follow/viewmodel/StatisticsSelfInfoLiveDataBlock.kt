/*
 * Wires the getStatisticsSelfInfo flow, which takes no user id, to the StatisticsSelfInfo handlers
 * for start, error, completion and each value; the collector emits each response into this
 * LiveData scope.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class StatisticsSelfInfoLiveDataBlock(
        private val viewModel: MyShelfPageViewModel
) :
        suspend LiveDataScope<HttpResponse<WorkItemModel>>.() -> Unit {
    override suspend fun invoke(scope: LiveDataScope<HttpResponse<WorkItemModel>>) {
        viewModel.repository.getStatisticsSelfInfo()
                .onStart(StatisticsSelfInfoOnStart(viewModel))
                .catch(StatisticsSelfInfoCatch(viewModel))
                .onCompletion(StatisticsSelfInfoCompletion(viewModel))
                .collectLatest(StatisticsSelfInfoCollector(viewModel, scope))
    }
}
