/*
 * Holds one TicketParameter, built fresh through TicketParameter() whenever the argument is
 * omitted.
 */
package com.telneria.common.model

data class CRMTicketModel(
    var ticketParameters: TicketParameter = TicketParameter()
)
