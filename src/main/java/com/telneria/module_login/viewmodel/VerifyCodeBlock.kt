/*
 * Sends a verification code and hands each stage of the resulting flow to a helper built from this
 * block; only the value helper also gets the LiveData scope.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Sending a verification code: loading shown around the request, errors to handleError, 200 emitted. */
class VerifyCodeBlock(val viewModel: LoginViewModel, private val phone: String, private val verifyCodeType: String) {
    suspend fun invoke(scope: LiveDataScope<HttpResponse<String>>) {
        // catch sits above collectLatest, so an exception thrown by the collector helper bypasses
        // the catch helper.
        viewModel.loginRepository.sendVerifyCode(phone, verifyCodeType)
            .onStart { VerifyCodeOnStart(this@VerifyCodeBlock).run(this) }
            .catch { VerifyCodeCatch(this@VerifyCodeBlock).run(it) }
            .onCompletion { VerifyCodeCompletion(this@VerifyCodeBlock).run(it) }
            .collectLatest { VerifyCodeCollector(this@VerifyCodeBlock, scope).run(it) }
    }
}
