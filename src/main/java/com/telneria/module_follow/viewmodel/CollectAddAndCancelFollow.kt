/*
 * Sends a follow or unfollow request through the view model's repository and forwards each
 * response to this LiveData builder, with the loading UI shown meanwhile.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LiveDataScope<HttpResponse<String>>.collectAddAndCancelFollow(model: MyShelfPageViewModel, followStatus: Int, followedId: String){
    // onCompletion runs on normal end, error or cancellation, so loading is always switched off
    // again once onStart turned it on.
    model.repository.sendAddAndCancelFollow(followStatus,followedId)
        .onStart {
            //请求开始 可以处理一些全局的loading
            model.showLoadingUI(true)
        }.onCompletion {
            //请求结束 可以隐藏loading
            model.showLoadingUI(false)
        }.collectLatest {
            //请求正常的数据,此处可以加工 处理产生一个新的数据 比如处理一个图片旋转的角度,拼装生成另外一个新的数据等
            emit(it)
        }
}
