/*
 * Hides the loading UI when a ComUsedFoldModel flow finishes; the collector and the throwable are
 * ignored.
 */
package com.telneria.module_login.viewmodel

import com.telneria.common.db.data.ComUsedFoldModel
import kotlinx.coroutines.flow.FlowCollector

internal class RecentFunctionsCompletionAction(private val viewModel: LoginViewModel) {
    suspend fun invoke(collector: FlowCollector<in ComUsedFoldModel>, e: Throwable?) = viewModel.showLoadingUI(false)
}
