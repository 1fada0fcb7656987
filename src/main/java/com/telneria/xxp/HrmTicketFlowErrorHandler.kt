/*
 * A flow error handler written as a class. handleException turns each throwable into an
 * ErrorState, which is published through the view model's mStateLiveData.
 */
package com.telneria.xxp

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * 出错时把错误状态交给 viewModel
 */
class HrmTicketFlowErrorHandler(private val viewModel: MainViewModel) :
    suspend FlowCollector<HttpResponse<String>>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<String>>, exception: Throwable) {
        // The collector is unused, so nothing is emitted downstream after an error.
        viewModel.mStateLiveData.value = ErrorState(handleException(exception))
    }
}
