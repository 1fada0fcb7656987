/*
 * Requests a ticket for the inner link's business, then opens a redeem-ticket task hall with the
 * channel's details. A failed request is passed to handleExceptionWithMain and hides the
 * fragment's loading UI.
 */
package com.telneria.module_mine.adapter

import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class MineAdapterBodyLambda7(
    private val adapter: MineAdapter,
    private val innerLink: InnerLink,
    private val callbackAdapter: MineAdapter,
    private val `$businessType`: String,
    private val `$channel`: ChannelModel,
    private val `$formatter`: SimpleDateFormat,
    private val this_run: MineAdapterBodyLambda1
) {

    suspend operator fun invoke() {
        val businessId = innerLink.businessId
        val parameters = innerLink.ticketParameters
        adapter.repository.getTicketForRequest(businessId, parameters)
            .catch {
                handleExceptionWithMain(it)
                adapter.fragment.showLoadingUI(false)
            }
            .collectLatest { value ->
				val ticket = value.data as String
				val flag = ticket.flag
				// The handler is chosen from the business type and the ticket's flag.
				val ticketBusiness = ticketForBusiness(`$businessType`, flag)
				ticketBusiness.openTaskHallRedeemTicket(
					`$channel`.menuLabelProvisionID,
					`$channel`.name,
					`$channel`.packageNameAndRouteParams,
					callbackAdapter.repository.getValueOnLine(`$formatter`, flag)
				)
		    }
    }
}
