/*
 * Requests a ticket for the link's business id and parameters, and hands each emitted response to
 * a TicketChangeCollector built with this object as its context.
 */
package com.telneria.module_mine.adapter

import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/** Fetches a ticket for the link and hands each response to [TicketChangeCollector]. */
class TicketChangeLambda(
    val adapter: MineAdapter,
    val link: InnerLink,
    val type: String,
    val outerAdapter: MineAdapter,
    val body: MineAdapterBody
) {

    suspend operator fun invoke(){
        adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                // On a failed request the loading indicator is hidden after the error is handled.
                adapter.fragment.showLoadingUI(false)
            }
            .collectLatest { TicketChangeCollector(this@TicketChangeLambda).invoke(it) }
    }
}
