/*
 * Streams one page of a user's share history from the view model's share repository into a
 * LiveData builder, and sends any flow error to the view model's error handler.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.ShareHistoryPageDataModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<List<ShareHistoryPageDataModel>>.emitShareList(model: MyShelfPageViewModel, page: Int, pageSize: Int, userId: String) {
    // After catch handles an error nothing is emitted, so observers keep their last list.
    model.shareRepository.shareHistory(page, pageSize, userId)
        .onStart {  }
        .catch { model.handleError(it) }
        .onCompletion {  }
        .collectLatest {
            // An absent response body is emitted as an empty list
            emit(it.data?.pageData ?: arrayListOf())
        }
}
