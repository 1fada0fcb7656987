/*
 * Feeds each report-team response's data list from the view model's home repository into a
 * LiveData scope, sending any upstream failure to handleError instead.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.ReportTeamModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ReportTeamBlock(private val viewModel: SearchViewModel) {
    suspend fun run(liveDataScope: LiveDataScope<List<ReportTeamModel>>) {
        viewModel.homeRepository.getReportTeamList().onStart {
        }.catch { e ->
            viewModel.handleError(e)
        }.onCompletion {
        }.collectLatest {
            // A caught error ends the flow without emitting anything further.
            liveDataScope.emit(it.data)
        }
    }


}
