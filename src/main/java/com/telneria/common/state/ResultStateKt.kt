/*
 * Extensions that wrap results into ResultState and post them on MutableLiveData, plus a fragment
 * helper that unpacks a state into success or error callbacks. Each setter assigns value, so it
 * must run on the main thread.
 */
package com.telneria.common.state

import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.ServerException

//网络数据类回调
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: HttpResponse<T>){
    value=when {
        // Only status 200 counts as success; any other status becomes an Error carrying the
        // response's msg and status.
        result.status!=200 -> {
            //接口返回异常
            ResultState.onError(ServerException(result.msg,result.status))

        }
        else -> ResultState.onSuccess(result.data)
    }
}

//非网络数据类回调
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T){
    value= ResultState.onSuccess(result)
}


fun <T> MutableLiveData<ResultState<T>>.setException(e: ServerException){
    value= ResultState.onError(e)
}


/**
 * 按结果状态分发：成功调用 onSuccess，失败时若有 onError 则调用
 */
fun <T> BaseVMFragment.parseState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((ServerException) -> Unit)? = null
) {

    // When onError is omitted, an Error state is ignored without any callback.
    when (state) {
        is ResultState.Success -> onSuccess(state.data)
        is ResultState.Error -> onError?.invoke(state.error)
    }

}
