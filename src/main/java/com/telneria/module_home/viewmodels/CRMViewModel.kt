/*
 * Requests ticket JSON from the repository by type, forwarding each response downstream and
 * reporting failures through a request event.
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

class CRMViewModel(val ticketResitory: TicketResitory): BaseViewModel() {

    /**
     * Set to Event(false) only from the catch block in getTicket, after handleError has run.
     */
    val _requestEvent = MutableLiveData<Event<Boolean>>()

    fun getTicket(type:String): LiveData<HttpResponse<String>> {
        return flow<HttpResponse<String>> {
            // Each call starts a new repository request for the given type.
            ticketResitory.getTicketJson(type)
                .onStart { }
                .catch {
                    handleError(it)
                    // Setting value directly means this must run on the main thread.
                    _requestEvent.value = Event(false)
                }
                .onCompletion {

                }
                .collectLatest {
                    // Because collectLatest is used, a newer value cancels unfinished handling of
                    // the previous one.
                    emit(it)
                }
        }
    }
}
