/*
 * Runs the repository's token-expire-time flow with the view model's start, error and completion
 * hooks. Each response goes to the LiveData scope through TokenExpireTimeEmit, which keeps only
 * code-200 responses.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.ZTHttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TokenExpireTimeCollector(
    private val viewModel: LoginViewModel
) {
    suspend fun collect(scope: LiveDataScope<ZTHttpResponse<Any>>) {
        val flow = viewModel.loginRepository.tokenExpireTime()
            .onStart(TokenExpireTimeStart(viewModel))
            .catch(TokenExpireTimeError(viewModel))
            .onCompletion(TokenExpireTimeCompletion(viewModel))
        // Because catch sits upstream of onCompletion, an error it handles reaches the completion
        // hook as a null cause, while exceptions thrown during emit bypass catch.
        flow.collectLatest(TokenExpireTimeEmit(scope))
    }
}
