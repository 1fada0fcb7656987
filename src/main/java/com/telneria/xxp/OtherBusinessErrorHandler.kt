/*
 * Publishes a converted exception as an ErrorState on the view model's state LiveData.
 */
package com.telneria.xxp

import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.handleException

internal fun MainViewModel.setOtherBusinessError(it: Throwable) {
    this@setOtherBusinessError.mStateLiveData.value = ErrorState(handleException(it))
}
