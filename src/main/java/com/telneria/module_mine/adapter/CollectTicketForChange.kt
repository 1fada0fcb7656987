/*
 * Requests a ticket for the link's business id and parameters, and passes each response to the
 * handler that ticketResponseHandler builds from the same arguments.
 */
package com.telneria.module_mine.adapter

import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 获取票据并处理返回结果
 */
internal suspend fun collectTicketForChange(
    link: InnerLink,
    mineAdapter: MineAdapter,
    type: String,
    model: ChannelModel,
    owner: MineAdapterBody
) {
    mineAdapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
        .catch {
            handleExceptionWithMain(it)
            // A failed request never reaches the handler, so the loading indicator has to be
            // cleared here.
            mineAdapter.fragment.showLoadingUI(false)
        }
        .collectLatest(ticketResponseHandler(mineAdapter, link, model, type, owner))
}
