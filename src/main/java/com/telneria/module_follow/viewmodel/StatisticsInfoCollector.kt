/*
 * Appends each response's approve, report and attendance items to mWorkList, in that order, then
 * emits the response to LiveData.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_follow.model.WorkItemModel

internal class StatisticsInfoCollector(private val viewModel: MyShelfPageViewModel, private val scope: LiveDataScope<HttpResponse<WorkItemModel>>) :
        suspend (HttpResponse<WorkItemModel>) -> Unit {
    override suspend fun invoke(value: HttpResponse<WorkItemModel>) {
        with(value.data) {
            viewModel.mWorkList.add(approve)
            viewModel.mWorkList.add(report)
            viewModel.mWorkList.add(attendance)
        }
        // Emits after the adds, so observers see the response only once mWorkList holds its three
        // items.
        scope.emit(value)
    }
}
