/*
 * Builds the LiveData block for the statistics of targetUserId: the repository flow turns loading
 * on at start, sends errors to statisticsInfoError, turns loading off on completion, and passes
 * each response to StatisticsInfoCollector.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class StatisticsInfoLiveDataBlock(
        private val viewModel: MyShelfPageViewModel,
        private val targetUserId: String
) :
        suspend LiveDataScope<HttpResponse<WorkItemModel>>.() -> Unit {
    override suspend fun invoke(scope: LiveDataScope<HttpResponse<WorkItemModel>>) {
        viewModel.repository.getStatisticsInfo(targetUserId)
                .onStart { statisticsInfoStart(viewModel) }
                .catch { statisticsInfoError(viewModel, it) }
                .onCompletion(StatisticsInfoCompletion(viewModel))
                .collectLatest(StatisticsInfoCollector(viewModel, scope))
    }
}
