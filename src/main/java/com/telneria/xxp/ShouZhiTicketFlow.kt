/*
 * Defines an empty suspending extension on any FlowCollector, so calling it does nothing.
 */
package com.telneria.xxp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.shouZhiTicketStart(
) {
}
