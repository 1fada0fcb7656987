/*
 * Requests the token expire time from the login repository and feeds the result into a LiveData
 * scope. Loading is shown on start, errors go to the view model, loading is hidden on completion,
 * and only code-200 responses are emitted.
 */
package com.telneria.xxp

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TokenExpireTimeSource(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: androidx.lifecycle.LiveDataScope<com.telneria.common.network.ZTHttpResponse<Any>>) {
        val result = viewModel.loginRepository.tokenExpireTime()
            .onStart { TokenExpireStartLoading(viewModel).invoke() }
            .catch { e -> TokenExpireErrorHandler(viewModel).invoke(e) }
            .onCompletion { TokenExpireStopLoading(viewModel).invoke() }
        // collectLatest cancels an unfinished emit whenever a newer response arrives.
        result.collectLatest { response -> TokenExpireEmitter().invoke(scope, response) }
    }
}
