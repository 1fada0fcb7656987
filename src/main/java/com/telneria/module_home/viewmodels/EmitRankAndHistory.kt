/*
 * Emits one merged rank-and-history result into the LiveData scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.RankAndHistoryItemModel

suspend fun LiveDataScope<RankAndHistoryItemModel>.emitRankAndHistory(result: RankAndHistoryItemModel) {
    emit(result)
}
