/*
 * Requests a ticket for the link and uses each response to refresh the token for the given type,
 * running callBackSuccess after a successful refresh.
 */
package com.telneria.module_mine.adapter

import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 获取票据并刷新token
 */
internal suspend fun getTicketForJump(
    link: InnerLink,
    mineAdapter:MineAdapter,
    type: String,
    callBackSuccess: () -> Unit) {
    mineAdapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
        .catch {
            handleExceptionWithMain(it)
            // A failed request never reaches the refresh step, so loading is hidden here.
            mineAdapter.fragment.showLoadingUI(false)
        }
        .collectLatest {
            it.refreshTokenFromResponse(type, callBackSuccess,mineAdapter)
        }
}
