/*
 * Error hook for the update-password flow that hands any upstream exception to the view model's
 * handleError and emits nothing, so the flow then completes normally.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.network.HttpResponse
import com.telneria.module_login.model.LoginModel
import kotlinx.coroutines.flow.FlowCollector

class UpdatePasswordError(
    private val viewModel: LoginViewModel,
) : suspend (FlowCollector<HttpResponse<LoginModel>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<HttpResponse<LoginModel>>, e: Throwable) {
        viewModel.handleError(e)
    }
}
