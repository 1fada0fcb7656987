/*
 * Describes a link by its icon, text, request details and ticket parameters; requestUrl is the
 * only field that can be reassigned.
 */
package com.telneria.module_home.model

data class InnerLink(
    val businessId: String,
    val icon: String,
    val requestType: String,
    var requestUrl: String,
    val text: String,
    val ticketParameters: TicketParameter,
    val isTicket: Boolean,
    val titleStyle: Int
) {
}
