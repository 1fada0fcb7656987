/*
 * Feeds each receive-address response's data list from the view model's home repository into a
 * LiveData scope, routing upstream errors to the view model's handleError.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.ReceiveAddressModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ReceiveAddressBlock(private val viewModel: SearchViewModel) {
    suspend fun run(liveDataScope: LiveDataScope<List<ReceiveAddressModel>>) {
        viewModel.homeRepository.getReceiveAddress().onStart {
        }.catch { e ->
            viewModel.handleError(e)
        }.onCompletion {
        }.collectLatest {
            // collectLatest cancels an unfinished emit when a newer response arrives.
            liveDataScope.emit(it.data)
        }
    }
}
