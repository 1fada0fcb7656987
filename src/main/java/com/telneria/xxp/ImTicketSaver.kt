/*
 * Saves a response's ticket data under a fixed preference key, then emits the response to
 * LiveData.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.SPreference

internal suspend fun LiveDataScope<HttpResponse<String>>.saveImTicket(it: HttpResponse<String>) {
    // This cast throws if data is null or not a String.
    val ticket = it.data as String
    val preferences = SPreference.getPreference()
    preferences.edit().putString("imket", ticket).apply()
    this@saveImTicket.emit(it)
}
