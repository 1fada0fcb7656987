/*
 * Pipes ticket responses for the given type from the repository into a LiveData scope, and sends
 * upstream failures to handleError.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun MainViewModel.loadOtherBusiness(
    scope: LiveDataScope<HttpResponse<String>>,
    type: Int
) {
    ticketResitory.getTicketForSdk(type)
        .onStart { }
        .catch { handleError(it) }
        .onCompletion { }
        .collectLatest {
            // Because collectLatest is used, a newer value cancels an emit still suspended for the
            // previous one.
            scope.emit(it)
        }
}
