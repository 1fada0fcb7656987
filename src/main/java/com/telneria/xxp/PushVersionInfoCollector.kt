package com.telneria.xxp

import kotlinx.coroutines.flow.FlowCollector

// Start action of the version-info push flow; does nothing
suspend fun FlowCollector<*>.pushVersionInfoCollect() {

}
