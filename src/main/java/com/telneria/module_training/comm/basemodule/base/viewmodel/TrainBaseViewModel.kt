/*
 * Runs request blocks in coroutines and reports their progress through mStateLiveData as
 * LoadState, then SuccessState or ErrorState, for a fragment to observe. launch starts the block
 * in viewModelScope and returns nothing, while emit wraps the block in a LiveData whose value is
 * the block's result. A token-expired message from emit is also passed to the shared token error
 * listener.
 */
package com.telneria.module_training.comm.basemodule.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telneria.core.utils.LALog as LGary
import com.telneria.module_training.comm.basemodule.utils.handleException
import com.telneria.module_training.util.listener.TrainListenerUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class TrainBaseViewModel : ViewModel() {
    val mStateLiveData = MutableLiveData<StateActionEvent<*>>()//发送数据阶段


    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // viewModelScope runs on the main dispatcher, so the state can be set directly through
        // value.
        viewModelScope.launch {
            try {
                //发送请求ing
                mStateLiveData.value = LoadState
                //发送请求
                block()
                //发送请求成功
                mStateLiveData.value = SuccessState
            } catch (e: Exception) {
                // onError runs before ErrorState is posted, and the message comes from
                // handleException.
                onError(e)
                //发送请求失败
                mStateLiveData.value = ErrorState(handleException(e))
            }
        }
    }

    fun <T> emit(
        block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> = liveData<T> {
        try {
            //发送请求ing
            mStateLiveData.value = LoadState
            //发送请求
            emit(block())
            //发送请求成功
            mStateLiveData.value = SuccessState
        } catch (e: Exception) {
            // Cancellation of the builder, as when the LiveData loses its observers, is rethrown
            // so it is not reported as an error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            LGary.e("xx","Exception "+e.toString())
            val msg = handleException(e)
            LGary.e("xx","msg "+msg)
            //发送请求失败
            mStateLiveData.value = ErrorState(msg)
            //token过期
            if (msg.contains("token过期")) {
                // A message containing the token-expired marker is also sent to the listener's
                // onTokenError, if a listener is set.
                val trainListener = TrainListenerUtil.getInstance()
                trainListener.launchListener?.onTokenError(msg)
            }
        }
    }

}
