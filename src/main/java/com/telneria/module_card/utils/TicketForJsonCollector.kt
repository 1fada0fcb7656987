/*
 * Takes a nullable HTTP response and turns it into a navigation target for the callback of the
 * owning TicketForJsonLambda. When the response status is true, it parses the payload into
 * TicketInfoJson. It then picks the target by the module's link target type: a plain web URL, or
 * an H5 URL that carries the ticket key and value, each wrapped in a DynamicsAppSample. Every
 * other outcome hands null to the callback. All inputs are read from the lambda passed in, so the
 * collector keeps no state of its own.
 */
package com.telneria.module_card.utils

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

    /**
     * 接收工单数据流，在主线程回调跳转数据
     */

    internal class TicketForJsonCollector(private val outer: TicketForJsonLambda) : FlowCollector<HttpResponse?> {
        /**
         * Main.immediate skips the redispatch when already on the main thread, so the callback
         * always runs on main.
         */
        override suspend fun emit(value: HttpResponse?): Unit = withContext(Dispatchers.Main.immediate) {
            // A null response and a false status both fall through to the else branch.
            if (value?.status == true) {
                // Parsed before the branch, although only the H5 branch reads the ticket fields.
                val junJson = ToCaseKt.jacksonParseTo<TicketInfoJson>(value.data)
                //拼接参数，适配旧数据
                //跳转路径url   模版类型   模版ID   入参
                when (outer.thisGetTicketForJson.linkTargetType) {
                    ARouterConstants.LAUNCHER_STANDARD_WEB_VIEW -> {
                        // A query string is added only for non-empty parameters: "a=1" gives
                        // "url?a=1", while null or "" leaves the url unchanged.
                        val paramText =
                            if (outer.thisGetTicketForJson.ticketParameters?.isNotEmpty() == true) "?" + outer.thisGetTicketForJson.ticketParameters else ""

                        outer.callback?.invoke(
                            DynamicsAppSample.Builder()
                                .setStyle(outer.thisGetTicketForJson.titleStyle)
                                .setUrl("${outer.thisGetTicketForJson.linkTargetUrl}${paramText}")
                                .setTitle(outer.thisGetTicketForJson.topTitle)
                                .builder()
                        )
                    }

                    // Through junJson?., a null parse result puts the text "null" into ticketKey
                    // and ticketVal rather than throwing.
                    ARouterConstants.LAUNCHER_H5_CHANNEL -> {
                        outer.callback?.invoke(
                            DynamicsAppSample.Builder()
                                .setStyle(outer.thisGetTicketForJson.titleStyle)
                                .setUrl(
                                    "${H5SourceConstant.H5RootUrlSource}${outer.thisGetTicketForJson.linkTargetUrl}&ticketKey=${junJson?.ticketKey}&ticketVal=${junJson?.ticketValue}&require_platform=1&isShowNavBarInAPP=false${
                                        getParams(
                                            outer.thisGetTicketForJson.ticketParameters ?: ""
                                        )
                                    }"
                                )
                                .setTitle(outer.thisGetTicketForJson.topTitle)
                                .builder()
                        )
                    }
                    else -> {
                        // Unknown link types still answer the callback, with null.
                        outer.callback?.invoke(null)
                    }
                }
            } else {
                outer.callback?.invoke(null)
            }
        }
    }
