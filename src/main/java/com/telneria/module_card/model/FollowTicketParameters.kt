/*
 * Mutable data holder for the values used to follow a ticket.
 */
package com.telneria.module_card.model

data class FollowTicketParameters(
        var companyId: String?,
        var orderSn: String?,
        var from: String?,
        var companyOpenId: String?,
        var channel: String
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore id.
     */
    var id: String? = null;

}
