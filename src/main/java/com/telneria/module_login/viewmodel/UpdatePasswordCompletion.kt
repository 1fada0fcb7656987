/*
 * Completion hook for the update-password flow that ignores both the collector and the cause, so
 * the loading UI is turned off after success, failure or cancellation alike.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.network.HttpResponse
import com.telneria.module_login.model.LoginModel
import kotlinx.coroutines.flow.FlowCollector

class UpdatePasswordCompletion(private val viewModel: LoginViewModel) :
    suspend (FlowCollector<HttpResponse<LoginModel>>, Throwable?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<HttpResponse<LoginModel>>,
        e: Throwable?
    ) {
        viewModel.showLoadingUI(false)
    }
}
