package com.telneria.xxp

import kotlinx.coroutines.flow.FlowCollector

// Nothing to do when the flow starts.
internal suspend fun FlowCollector<Any?>.startOtherBusiness() {
}
