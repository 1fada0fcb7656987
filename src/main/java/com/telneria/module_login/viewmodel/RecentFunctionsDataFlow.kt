/*
 * Provides an empty onStart-style action and a catch-style handler that silently swallows any
 * error for a ComUsedFoldModel flow.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.db.data.ComUsedFoldModel
import kotlinx.coroutines.flow.FlowCollector

internal fun recentFunctionsDataStart(): suspend FlowCollector<ComUsedFoldModel>.() -> Unit = {}

internal val recentFunctionsDataCatch: suspend FlowCollector<ComUsedFoldModel>.(Throwable) -> Unit = { e -> }
