/*
 * Pairs a galaxyType with an optional free-form parameter map.
 */
package com.telneria.common.public_business.ticket

data class RequestTicketParameter(
    var galaxyType:Int,
    val ticketParameters: Map<String, Any>?
)
