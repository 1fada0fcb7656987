/*
 * Runs view model work while publishing LoadState, SuccessState or ErrorState to mStateLiveData.
 * The base activity and fragment observe these events to show loading and errors.
 */
package com.telneria.social.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telneria.social.exception.handleException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class SCBaseViewModel : ViewModel() {

    val mStateLiveData = MutableLiveData<StateActionEvent<Any>>()

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                // viewModelScope dispatches on the main thread, which setting
                // MutableLiveData.value requires.
                mStateLiveData.value = LoadState
                block()
                mStateLiveData.value = SuccessState
            } catch (e: Exception) {
                onError(e)
                mStateLiveData.value = ErrorState(handleException(e))
            }
        }
    }


    fun <T> emit(block: suspend LiveDataScope<T>.() -> T): LiveData<T> {
        return liveData<T> {
            try {
                // The liveData builder runs this block only while the returned LiveData has an
                // active observer.
                mStateLiveData.value = LoadState
                val data = block()
                emit(data)
                mStateLiveData.value = SuccessState
            } catch (e: Exception) {
                mStateLiveData.value = ErrorState(handleException(e))
            }
        }
    }

}
