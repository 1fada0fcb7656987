/*
 * Forwards a ticket response, unchanged, to the enclosing LiveData scope.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.HttpResponse

internal suspend fun <T> LiveDataScope<HttpResponse<T>>.emitHrmTicket(it: HttpResponse<T>) {
    emit(it)
}
