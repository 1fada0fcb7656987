/*
 * Checks whether a phone number is registered through the login repository, showing the loading UI
 * while the flow runs and emitting each response into the LiveData scope. A failure with the
 * not-opened message is posted to an event bus channel chosen by inspectType. Any other failure
 * goes to handleError.
 */
package com.telneria.module_login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.GxResponseThrowable
import com.telneria.common.network.HttpResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LiveDataScope<HttpResponse<String>>.checkUserExistFlow(
    viewModel: LoginViewModel,
    phone:String,
    inspectType: String?
) {
    viewModel.loginRepository.checkUserExist(phone)
        .onStart {
            viewModel.showLoadingUI(true)
        }
        .catch { t ->
            if(t is GxResponseThrowable && t.message == "此手机账号未开通" && TextUtils.isEmpty(inspectType)) {
                LiveEventBus.get<Any>("phone_not_register").post("此手机账号未开通")
            } else if (t.message == "此手机账号未开通" && !TextUtils.isEmpty(inspectType) && "1" == inspectType) {
                LiveEventBus.get<Any>("phone_not_register_go_register").post("此手机账号未开通")
            } else {
                viewModel.handleError(t)
            }
        }
        .onCompletion {
            viewModel.showLoadingUI(false)
        }
        .collectLatest {
            emit(it)
        }
}
