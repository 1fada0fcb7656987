/*
 * Resolves a shown channel by its code and relays ticket requests from the repository, passing
 * each response on and, on failure, handing the error to the inherited handler before posting a
 * false request event.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telneria.common.model.ChannelModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.ticket.TicketViewModel
import com.telneria.common.utils.ext.Event

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BusinessViewModel(private val ticketResitory: TicketResitory): TicketViewModel(ticketResitory) {
    /**
     * Keeps its previous value when no code matches, since getChannelItem never resets it.
     */
    var channelItem : ChannelModel? = null
    val _requestEvent = MutableLiveData<Event<Boolean>>()
    fun getChannelItem(code:String){
        // Takes the first shown channel with a matching code
        for (item in getChannelListShow()){
            if (item.code == code){
                channelItem = item
                break
            }
        }
    }

    fun getTicketForRequest(galaxyType: Int, ticketParameters: Map<String, Any>?): LiveData<HttpResponse<String>> = flow {
        ticketResitory.getTicketForRequest(galaxyType, ticketParameters)
            .onStart {  }
            .catch { e->
                handleError(e)
                // Only the failure path posts to this event; nothing here posts true.
                _requestEvent.value = Event(false)
            }
            .onCompletion {  }
            .collectLatest {
                // collectLatest cancels a still-running emit when the repository produces a newer
                // response.
                emit(it)
            }
    }
}
