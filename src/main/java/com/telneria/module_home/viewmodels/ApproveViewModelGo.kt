/*
 * Turns a ticket type into a LiveData of responses by relaying each result from the repository's
 * ticket stream, and signals failures through _requestEvent.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.ext.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ApproveViewModelGo(internal val ticketResitory: TicketResitory ) : BaseViewModel() {


    /**
     * Only written on failure, so observers receive false after a failed lookup.
     */
    val _requestEvent = MutableLiveData<Event<Boolean>>()

    fun getTicket(type: String): LiveData<HttpResponse<String>> {
        return flow {
            ticketResitory.getTicketJson(type)
                .onStart { }
                .catch {
                    handleError(it)
                    // Assigning value uses LiveData's setValue, which must run on the main thread.
                    _requestEvent.value = Event(false)
                }
                .onCompletion { }
                .collectLatest {
                    emit(it)
                }
        }
    }
}
