/*
 * Fetches a ticket for an inner link from the adapter's repository and opens the wallet home with
 * it through FuliRedEnvelopeHelper, using outerAdapterBody's context.
 */
package com.telneria.module_mine.adapter

import android.app.Activity
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.lansavio.library.FuliRedEnvelopeHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class WalletTicketLoader(
    private val adapter: MineAdapter,
    private val link: InnerLink,
    private val outerAdapterBody: MineAdapter,
) {
    suspend fun load() {
        val mTicketFlow =
            adapter.repository.getTicketForRequest(
                link.businessId, link.ticketParameters
            ).catch {
                handleExceptionWithMain(it)
                adapter.fragment.showLoadingUI(false)
            }
        mTicketFlow.collectLatest {
            val ticket = it.data
            val context = outerAdapterBody.mContext
            // The wallet opens only when the context is an Activity; otherwise the ticket is
            // dropped without any call.
            if (context is Activity)
                FuliRedEnvelopeHelper.getInstance().getWalletHome(context, ticket, RestartLoginWalletListener)
        }
    }
}
