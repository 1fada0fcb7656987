/*
 * Turns a flow failure into an ErrorState on the view model's state LiveData, and emits no
 * response.
 */
package com.telneria.xxp

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.handleException

/**
 * 专用于 getShouZhiTicketFlow 的异常处理器
 */
class ShouZhiTicketErrorHandler(
    private val viewModel: MainViewModel
) {
    
    suspend fun handle(e: Throwable) {
        viewModel.mStateLiveData.value = ErrorState(handleException(e))
    }
}
