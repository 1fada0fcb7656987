/*
 * Runs before proposed-tools collection starts; the empty body emits no initial value.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<List<ComUsedFoldModel>>>.searchProposeToolsOnStart() {}
