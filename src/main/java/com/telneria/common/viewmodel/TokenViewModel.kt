/*
 * Requests a ticket flow from the repository inside the base class's launch helper and collects
 * it.
 */
package com.telneria.common.viewmodel

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.SPreference

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TokenViewModel(private val ticketRepository: TicketResitory) : BaseViewModel(){

    /**
     * Delegated to SPreference under the key info_user_token, with an empty string as default.
     */
    private var mUserToken by SPreference("info_user_token", "")

    fun getRefreshToken()  {
        launch({
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            ticketRepository.getTicketForRequest(1)
                    .onStart {

                    }
                    .onCompletion {

                    }.collectLatest {

                    }
        })
    }
}
