/*
 * Fetches a user's configuration by id through the view model's repository, stores its data on the
 * view model and emits the full response, reporting failures as an ErrorState.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.base.viewmodel.ErrorState
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleException
import com.telneria.module_follow.model.UserConfigModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LiveDataScope<HttpResponse<UserConfigModel>>.collectUserConfig(model: MyShelfPageViewModel,userId: String){
    // An error caught here only sets the error state and ends the flow, so nothing is emitted and
    // userconfig keeps its old value.
    model.repository.getUserByUserId(userId)
        .onStart {
            //请求开始 可以处理一些全局的loading
        }.catch { it ->
            //处理请求错误 可以全局处理 也可以不处理
            model.mStateLiveData.value = ErrorState(handleException(it))
        }.onCompletion {
            //请求结束 可以隐藏loading
        }.collectLatest {
            //请求正常的数据,此处可以加工 处理产生一个新的数据 比如处理一个图片旋转的角度,拼装生成另外一个新的数据等
            model.userconfig.value = it.data
            // userconfig is updated before emit, so its observers get the new data no later than
            // observers of this LiveData.
            emit(it)
        }
}
