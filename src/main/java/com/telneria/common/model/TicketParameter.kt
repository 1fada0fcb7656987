/*
 * Both fields are mutable; the escaped dollar makes channel default to the literal text
 * $companyId.
 */
package com.telneria.common.model

data class TicketParameter(
    var companyId: String = "gx",
    var channel: String = "\$companyId"
)
