/*
 * Fetches one page of friend dynamics from the view model's repository and emits its page data
 * into a LiveData builder, sending flow errors to the view model's error handler.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.module_follow.model.DynamicPageData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<List<DynamicPageData>>.emitFriendDynamic(model: MyShelfPageViewModel, isMyShelfPage: Boolean, targetOpenId: String, pageNum: Int, pageSize: Int) {
    // collectLatest cancels an emit that is still suspended when a newer page arrives.
    model.repository.getFriendDynamic(isMyShelfPage, targetOpenId, pageNum, pageSize)
        .onStart {  }
        .catch { model.handleError(it) }
        .onCompletion {  }
        .collectLatest { emit(it.data.pageData) }
}
