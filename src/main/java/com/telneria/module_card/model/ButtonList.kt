/*
 * Describes one card button: link, label, icon, ordering and ticket data; only isTicket must be
 * given, and only buttonUrl can change after creation.
 */
package com.telneria.module_card.model

data class ButtonList(
    var buttonUrl: String? = null,
    val from: String? = null,
    val buttonName: String?=null,
    val isTicket: Boolean,
    val iconUrl: String? = null,
    val businessId: String? = null,
    val orderId: String? = null,
    val requestType: String? = null,
    val ticketParameters: TicketParameters? = null,
    val order: String? = null,
    val titleStyle: Int? = null
)
