/*
 * Publishes each ticket response to the LiveData, which becomes its new value.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse

internal suspend fun LiveDataScope<HttpResponse<String>>.ticketForScaleEmit(response: HttpResponse<String>) {
    emit(response)
}
