package com.telneria.commonHrm.kt.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telneria.commonHrm.utils.handleException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a screen's requests in coroutines and reports their state through mStateLiveData.
 */
open class BaseViewModel : ViewModel() {

    val mStateLiveData = MutableLiveData<StateActionEvent>()

    fun launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}) {
        viewModelScope.launch {
            try {
                mStateLiveData.value = LoadState
                block()
                mStateLiveData.value = SuccessState
            } catch (e: Exception) {
                onError(e)
                mStateLiveData.value = ErrorState(handleException(e))
            }
        }
    }

    /**
     * The block's result as LiveData; it runs once the LiveData is observed. A failure posts no
     * value, only ErrorState.
     */
    fun <T> emit(block: suspend () -> T): LiveData<T> {
        return liveData {
            try {
                mStateLiveData.value = LoadState
                emit(block())
                mStateLiveData.value = SuccessState
            } catch (e: Exception) {
                mStateLiveData.value = ErrorState(handleException(e))
            }
        }
    }
}
