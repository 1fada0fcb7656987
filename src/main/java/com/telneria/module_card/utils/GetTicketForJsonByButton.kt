package com.telneria.module_card.utils

import com.telneria.common.model.TicketModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.ticketToJson2
import com.telneria.module_card.model.ButtonList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * 通过ButtonList获取ticket
 */
internal suspend fun getTicketForJsonByButton(list: ButtonList, callback: (Any?) -> Unit) {
    // Null businessId falls back to 0; non-numeric text throws here, outside the catch below.
    CardJumpUtil.repositoryTicket.getTicketJson(
        TicketModel().ticketToJson2(
            list.ticketParameters,
            (list.businessId ?: "0").toInt()
        )
    )
        .catch { e ->
            handleExceptionWithMain(e)
        }.collectLatest { result ->
            withContext(Dispatchers.Main.immediate) {
                // Runs on the main thread; skipped entirely when the flow fails.
                callback(result.data)
            }
        }

}
