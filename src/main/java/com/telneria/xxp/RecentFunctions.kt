/*
 * Maps the user's bottom functions into BottomViewData items and emits them as one list to a
 * LiveData scope; the loading UI is turned off once the flow completes.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.telneria.common.db.data.BottomViewData
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toList

internal suspend fun MainViewModel.loadRecentFunctions(
    scope: LiveDataScope<List<BottomViewData>>
) {
    val ticketFuncs = initTicketResitory.getUserBottomFunction()
    val recentFunctions = ticketFuncs
        .asFlow()
        .onStart {  }
        .catch { handleError(it) }
        .onCompletion { showLoadingUI(false) }
        .map {
            // The seventh argument is false only for ids 122, 123 and 124; for example, id 5 gives
            // true.
            return@map BottomViewData(
                it.name, it.id.toString(), it.icon,
                0, 0, false,
                it.id != 122 && it.id != 123 && it.id != 124,
                it
            )
        }
        .toList()
    // Emits once, holding every mapped item.
    scope.emit(recentFunctions)
}
