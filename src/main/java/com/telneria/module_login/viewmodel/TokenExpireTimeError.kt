/*
 * Ignores the flow collector it receives and hands the thrown error to the login view model's
 * handleError, emitting nothing.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.network.ZTHttpResponse
import kotlinx.coroutines.flow.FlowCollector

class TokenExpireTimeError(private val viewModel: LoginViewModel) : suspend (FlowCollector<ZTHttpResponse<Any>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ZTHttpResponse<Any>>, e: Throwable) {
        viewModel.handleError(e)
    }
}
