/*
 * Reports a failure in a TicketForCrm response flow as an ErrorState on the view model's state
 * LiveData.
 */
package com.telneria.xxp

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.db.data.TicketForCrm
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 异常处理器
 */
class TicketForCrmErrorHandler(
    private val viewModel: MainViewModel
) {
    /**
     * As a collector extension it needs a collector receiver, but it emits nothing downstream.
     */
    suspend fun FlowCollector<HttpResponse<TicketForCrm>>.handle(e: Throwable) {
        viewModel.mStateLiveData.value = ErrorState(handleException(e))
    }
}
