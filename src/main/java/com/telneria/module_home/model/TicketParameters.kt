/*
 * Immutable parameters holding only a non-null company identifier.
 */
package com.telneria.module_home.model

data class TicketParameters(
    val companyId :String
)
