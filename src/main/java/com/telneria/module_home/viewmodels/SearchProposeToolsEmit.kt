/*
 * Publishes each response to the LiveData; collectLatest cancels a pending emit when a newer
 * response arrives.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.network.HttpResponse

internal suspend fun LiveDataScope<HttpResponse<List<ComUsedFoldModel>>>.searchProposeToolsEmit(
    response: HttpResponse<List<ComUsedFoldModel>>
) {
    emit(response)
}
