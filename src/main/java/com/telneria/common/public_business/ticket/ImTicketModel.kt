/*
 * Pairs a galaxyType, defaulting to 1, with TicketParameters.
 */
package com.telneria.common.public_business.ticket

data class ImTicketModel(
    var galaxyType: Int = 1,
    var ticketParameters: TicketParameters
)
