/*
 * Loads login info from the repository as a flow, showing the loading UI until it completes and
 * passing errors to the view model; only responses with code 200 reach the LiveData, so failures
 * leave it without a new value.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.export.mine.LoginInfoModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<HttpResponse<LoginInfoModel>>.getLoginInfoFlow(viewModel: LoginViewModel) {
    viewModel.loginRepository.getLoginInfo()
        .onStart { viewModel.showLoadingUI(true) }
        .catch { e -> viewModel.handleError(e) }
        .onCompletion { viewModel.showLoadingUI(false) }
        .collectLatest { response ->
            if (response.code == 200)
                emit(response)
        }
}
