/*
 * Wraps the repository's ticket flow so each response is re-emitted to the caller, while failures
 * go to handleError and post Event(false) on _requestEvent.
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

class ReportViewModelGo(val ticketResitory: TicketResitory) : BaseViewModel() {
    val _requestEvent = MutableLiveData<Event<Boolean>>()
    fun getTicket(type: String): LiveData<HttpResponse<String>> {
        return flow {
            ticketResitory.getTicketJson(type)
                .onStart {

                }
                .catch {
                    handleError(it)
                    // Assigning value directly requires the main thread under LiveData's rules.
                    _requestEvent.value = Event(false)
                }
                .onCompletion {

                }.collectLatest {
                    // collectLatest cancels this block when a newer response arrives, so a
                    // suspended emit can drop a superseded one.
                    emit(it)
                }
        }
    }
}
