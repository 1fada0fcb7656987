package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.telneria.module_home.model.SearchDataModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun SearchViewModel.getTicket4RN(
    scope: LiveDataScope<Any?>, searchDataModel: SearchDataModel
) {
    // Ticket type requested for the SDK depends on the module the search result belongs to
    val moduleCode = when (searchDataModel.moduleCode) {
        "ztReport" -> 1
        else -> 9
    }

    // onCompletion runs after success, failure or cancellation, so the loading indicator is always
    // cleared; with no catch, errors reach the caller.
    ticketRepository.getTicketForSdk4RN(moduleCode, searchDataModel.id)
        .onStart { showLoadingUI(true) }
        .onCompletion { showLoadingUI(false) }
        .collect { scope.emit(it.data) }
}
