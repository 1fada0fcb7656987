/*
 * Loads login info with a loading indicator around the request, sends failures to the login error
 * handler and emits successful responses.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.HttpResponse
import com.telneria.export.mine.LoginInfoModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<HttpResponse<LoginInfoModel>>.collectLoginInfo(self: MainViewModel) {
    // onCompletion also runs after errors or cancellation, so the loading indicator is hidden
    // either way.
    self.loginRepository.getLoginInfo()
        .onStart { self.showLoginLoading() }
        .catch { self.handleLoginError(it) }
        .onCompletion { self.hideLoginLoading() }
        .collectLatest { this@collectLoginInfo.emitLoginInfo(it) }
}
