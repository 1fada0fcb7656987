package com.telneria.module_card.utils

import com.telneria.common.model.TicketModel
import com.telneria.common.network.ticketToJson2


/**
 * 默认的获取ticket
 */
internal suspend fun getTicketForJsonDefault(callback: (Any?) -> Unit) {
    // Built but not sent; the request below only uses the id
    val json =
        TicketModel().ticketToJson2(
            null,
            9
        )

    // Id 9 is fixed; the callback runs on the caller's thread, with no main switch.
    CardJumpUtil.repositoryTicket.getTickets(
        9
    ).let { result ->
        callback(result.data)
    }

}
