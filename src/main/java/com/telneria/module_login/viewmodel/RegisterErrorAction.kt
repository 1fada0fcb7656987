/*
 * Error step of the register flow: passes the thrown exception to the view model's handler and
 * emits nothing downstream.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterErrorAction(private val block: RegisterFlowBlock) {
    suspend fun invoke(
        collector: FlowCollector<in HttpResponse<String>>,
        e: Throwable
    ) = block.viewModel.handleError(e)
}
