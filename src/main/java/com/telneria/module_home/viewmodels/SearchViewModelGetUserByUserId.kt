/*
 * Requests a user by id, shows the loading indicator while the request runs, and emits each
 * response's data into the caller's LiveData scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun SearchViewModel.getUserByUserId(scope: LiveDataScope<Any?>, userId: String) {
    homeRepository.getUserByUserId(userId)
        .onStart {
            showLoadingUI(true)
        }
        .catch {
            // The indicator is cleared here before handleError runs; onCompletion still runs
            // afterwards, because catch lets the flow finish normally.
            showLoadingUI(false)
            handleError(it)
        }.onCompletion {
            showLoadingUI(false)
        }.collectLatest {
            scope.emit(it.data)
        }
}
