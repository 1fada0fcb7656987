/*
 * Adds home-screen actions to the ticket view model: saving a recently used function through the
 * home repository and then broadcasting on an event bus, and fetching an SDK ticket with the
 * loading indicator wrapped around the request.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData

import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.ticket.TicketViewModel
import com.telneria.module_home.repository.HomeRepository
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

open class BaseCommonlyUsedViewModel(
    open val homeRepository: HomeRepository,
    open val ticketResitory: TicketResitory
) : TicketViewModel(ticketResitory) {
    fun saveRecentFunction(functionId: String?) {
        launch({
            homeRepository.saveRecentFunction(functionId ?: "")
            // Posted only after the save returns, so subscribers reload data that already holds
            // the new entry.
            LiveEventBus.get<Any>("htref").post(0)
        })
    }

    fun getTicketForSdk(type: Int): LiveData<String> = flow {
        ticketResitorys
            .getTicketForSdk(type)
            .onStart {
                showLoadingUI(true)
            }
            .onCompletion {
                showLoadingUI(false)
            }
            .collect {
                // Each response is unwrapped, so only its data payload is emitted.
                emit(it.data)
            }
    }
}
