/*
 * Completion hook that turns the loading UI off when the token-expire-time flow ends, whether
 * normally, by failure or by cancellation.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.network.ZTHttpResponse
import kotlinx.coroutines.flow.FlowCollector

class TokenExpireTimeCompletion(
    private val viewModel: LoginViewModel
) : suspend (FlowCollector<ZTHttpResponse<Any>>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ZTHttpResponse<Any>>, e: Throwable?) {
        viewModel.showLoadingUI(false)
    }
}
