/*
 * Loads a ticket string into LiveData: the module code picks a ticket type, the repository
 * supplies the flow, and the loading UI is shown and hidden around collection.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 加载3s ticket
 */
internal suspend fun LiveDataScope<String>.loadTicket(viewModel: SearchViewModel, moduleCode: String) {
    // Codes not listed fall back to 9; for example "ztReport" gives 1 and "travel" gives 5.
    val ticketType = when (moduleCode) {
        "travel" -> 5
        "banquet", "life", "goods" -> 9
        "ztReport" -> 1
        else -> 9
    }

    val flow: Flow<HttpResponse<String>> = if (ticketType == 100) {
        viewModel.ticketRepository.getApprovalH5Ticket(ticketType)
    } else {
        viewModel.ticketRepository.getTicketForSdk(ticketType)
    }
    flow
        .onStart {
            viewModel.showLoadingUI(true)
        }
        .onCompletion {
            viewModel.showLoadingUI(false)
        }
        .catch {
            viewModel.handleError(it)
        }
        .collect {
            emit(it.data)
        }
}
