/*
 * Collects the repository's registration flow, handing start, errors and completion to action
 * objects built around this block, and emits accepted responses into the LiveData scope passed to
 * invoke.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Registering a user: loading shown around the request, errors to handleError, 200 emitted, else a toast. */
internal class RegisterFlowBlock(
    val viewModel: LoginViewModel,
    private val phone: String,
    private val password: String,
    private val realName: String
) {
    suspend fun invoke(scope: LiveDataScope<HttpResponse<String>>) {
        viewModel.loginRepository.registerUser(phone, password, realName)
            .onStart { RegisterStartAction(this@RegisterFlowBlock).invoke(this) }
            .catch { RegisterErrorAction(this@RegisterFlowBlock).invoke(this, it) }
            .onCompletion { RegisterCompletionAction(this@RegisterFlowBlock).invoke(this, it) }
            .collectLatest {
                // collectLatest cancels handling of a response when a newer one arrives; a non-200
                // status only shows its message and emits nothing into the scope.
                if (it.status == 200) scope.emit(it) else viewModel.showToast(it.msg)
            }
    }
}
