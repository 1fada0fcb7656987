/*
 * Ignores the flow collector it receives and turns on the login view model's loading UI by calling
 * showLoadingUI(true).
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.network.ZTHttpResponse
import kotlinx.coroutines.flow.FlowCollector

class TokenExpireTimeStart(private val viewModel: LoginViewModel) : suspend (FlowCollector<ZTHttpResponse<Any>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ZTHttpResponse<Any>>) {
        viewModel.showLoadingUI(true)
    }
}
