/*
 * Builds the repository's update-password flow from the constructor arguments and attaches the
 * view model's start, error and completion hooks. Each response is forwarded unchanged to the
 * LiveData scope. Each call to collect asks the repository for a new flow with the same arguments,
 * so one instance can be collected again.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_login.model.LoginModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UpdatePasswordCollector(
    private val viewModel: LoginViewModel,
    private val phone: String,
    private val verifyCode: String,
    private val originalPassword: String,
    private val userId: String,
    private val newPassword: String,
    private val updateType: String,
    private val clientType: String
) {
    suspend fun collect(scope: LiveDataScope<HttpResponse<LoginModel>>) {
        val flow = viewModel.loginRepository.updatePassword(
            phone,
            verifyCode,
            originalPassword,
            userId,
            newPassword,
            updateType,
            clientType
        )
            .onStart(UpdatePasswordStart(viewModel))
            .catch(UpdatePasswordError(viewModel))
            .onCompletion(UpdatePasswordCompletion(viewModel))
        // Suspends until the flow finishes, and collectLatest cancels an emit still in progress
        // when a newer response arrives.
        flow.collectLatest(UpdatePasswordEmit(scope))
    }
}
