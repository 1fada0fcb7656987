/*
 * Maps a failure through handleException into an ErrorState set on the view model's state
 * LiveData, so it must run on the main thread.
 */
package com.telneria.module_follow.viewmodel

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.handleException

internal fun statisticsInfoError(model: MyShelfPageViewModel, e: Throwable) {
    model.mStateLiveData.value = ErrorState(handleException(e))
}
