/*
 * Wraps a single ticket string; TicketBean carries it as its data.
 */
package com.telneria.xtravel.data

data class Ticket(
    val ticket: String
)
