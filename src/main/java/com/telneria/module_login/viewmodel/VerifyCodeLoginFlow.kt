/*
 * Runs a verification-code login: invoking it collects the repository's login flow for the given
 * mobile, code and the view model's clientId, runs the start hook first, passes errors to the view
 * model's error handler and hides the loading UI when the flow ends, including after an error.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.ZTHttpResponse
import com.telneria.module_login.model.LoginModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class VerifyCodeLoginFlow(
    private val model: LoginViewModel,
    private val mobile: String,
    private val code: String
) {
    suspend operator fun invoke(scope: LiveDataScope<ZTHttpResponse<LoginModel>>) {
        val flow = model.loginRepository.verifyCodeLogin(mobile, code, model.clientId)
        flow
            .onStart(VerifyCodeLoginStart(model))
            .catch {
                model.handleError(it)
            }
            .onCompletion {
                model.showLoadingUI(false)
            }
            .collectLatest {
                // Only a response with code 10200 is published; any other code is shown as a toast
                if (it.code == 10200) {
                    // A successful response goes both to the caller's LiveData scope and to the
                    // view model's _login.
                    scope.emit(it)
                    model._login.value = it
                } else {
                    model.showToast(it.message)
                }
            }
    }
}
