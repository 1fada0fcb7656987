/*
 * Passes a ticket's reportH5Ticket to a callback, and does nothing when the ticket is null.
 */
package com.telneria.xxp

import com.telneria.common.db.data.TicketForCrm

/**
 * 委托回调调用器
 */
class TicketForCrmCallbackInvoker(
    private val crm: TicketForCrm?,
    private val callback: (String?) -> Unit
) {
    suspend fun invoke() {
        crm?.let {
            callback.invoke(it.reportH5Ticket)
        }
    }
}
