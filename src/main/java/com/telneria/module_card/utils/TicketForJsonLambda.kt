/*
 * Fetches the ticket JSON for a ModuleInfo and passes the outcome to the callback. run builds the
 * request from the module's ticket parameters and business id. It then collects the repository
 * flow and hands each response to TicketForJsonCollector, while an upstream error sends null.
 */
package com.telneria.module_card.utils

import com.telneria.common.model.TicketModel
import com.telneria.common.network.ticketToJson2
import com.telneria.module_card.model.ModuleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch

    /**
     * 根据工单获取Json存储
     */

    internal class TicketForJsonLambda(val thisGetTicketForJson: ModuleInfo, val callback: ((data: Any?) -> Unit)?)  {
        /**
         * As a CoroutineScope extension, it can only be called from within a scope.
         */
        suspend fun CoroutineScope.run() {
            val s = ticketToJson2(TicketModel(), thisGetTicketForJson.ticketParameters, thisGetTicketForJson.businessId)
            // collectLatest cancels an emit in progress when a newer response arrives, and catch
            // covers only upstream errors.
            CardJumpUtil.repositoryTicket
                .getTicketJson(s)
                .catch { exception -> callback?.invoke(null) }
                .collectLatest { TicketForJsonCollector(this@TicketForJsonLambda).emit(it) }
        }
    }
