/*
 * Fetches the business user id for a client type and company and emits each response into the
 * LiveData scope, showing the loading UI while the request runs.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.BusniessUserModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LiveDataScope<HttpResponse<BusniessUserModel>>.businessUserIdBlock(
    viewModel: HomeViewModel,
    clientType: Int,
    companyId: String
) {
    val flow =
        viewModel.homeRepository.getBusinessUserId(
            clientType,
            companyId
        )
    flow
        .onStart {
            viewModel.showLoadingUI(true)
        }
        .catch {
            // Loading is hidden here before handleError, and onCompletion hides it again once the
            // flow ends, with or without an error.
            viewModel.showLoadingUI(false)
            viewModel.handleError(it)
        }
        .onCompletion {
            viewModel.showLoadingUI(false)
        }
        .collectLatest {
            emit(it)
        }
}
