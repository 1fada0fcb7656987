/*
 * Mutable parameters whose id is set after construction, outside equality.
 */
package com.telneria.module_home.model

data class TicketParameter(
    var companyId :String?,
    var companyOpenId :String?,
    var channel :String
) {
    var id :String? = null
}
