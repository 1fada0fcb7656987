/*
 * Holds optional icon, request, text and ticket values for one entry; every property defaults,
 * mostly to null, so any subset can be given, and only requestUrl can be reassigned.
 */
package com.telneria.module_card.model

data class InnerLink(
        val businessId: String? = null,
        val icon: String? = null,
        val iconType: String? = null,
        val requestType: String? = null,
        var requestUrl: String? = null,
        val text: String? = null,
        val ticketParameters: TicketParameters? = null,
        val isTicket:Boolean? = false,
        val titleStyle:Int? = null
)
