/*
 * Holds ticket request fields; id and businessIndex sit outside the constructor.
 */
package com.telneria.common.public_business.ticket

data class TicketParameters(
    var channel: String = "GX",
    var companyId: String = "\$companyId",
    var companyOpenId: String = "\$companyOpenId"
) {
    var id: String? = null
    var businessIndex: String? = null
}
