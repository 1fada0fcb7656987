/*
 * Start and error hooks for report-type flows, written as member extensions on FlowCollector, so
 * they can only be called with an instance of this class in scope.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.model.ReportModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ReportTypeFlowHandlers(private val viewModel: SearchViewModel) {
    suspend fun FlowCollector<HttpResponse<List<ReportModel>>>.onStartAction(){
    }
    suspend fun FlowCollector<HttpResponse<List<ReportModel>>>.catchAction(e: Throwable){
        viewModel.handleError(e)
    }
}
