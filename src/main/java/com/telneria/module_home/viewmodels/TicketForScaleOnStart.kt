/*
 * Runs before ticket collection begins; its empty body emits nothing.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<String>>.ticketForScaleOnStart() {}
