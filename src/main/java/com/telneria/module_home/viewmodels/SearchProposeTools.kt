/*
 * Streams proposed tools of one type from the home repository into the enclosing LiveData, passing
 * upstream failures to the view model's error handler.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<HttpResponse<List<ComUsedFoldModel>>>.searchProposeTools(
    model: HomeViewModel,
    type: Int
) {
    // catch sits above onCompletion, so a repository failure that catch has handled reaches
    // onCompletion with a null cause.
    model.homeRepository
        .getSearchProposeTools(type)
        .onStart { searchProposeToolsOnStart() }
        .catch { searchProposeToolsCatch(model, it) }
        .onCompletion { searchProposeToolsOnCompletion(it) }
        .collectLatest { searchProposeToolsEmit(it) }
}
