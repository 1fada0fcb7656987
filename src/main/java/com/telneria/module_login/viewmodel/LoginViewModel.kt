package com.telneria.module_login.viewmodel

import androidx.lifecycle.liveData
import com.telneria.common.network.ZTHttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 注册
 */
fun LoginViewModel.register(
    phone: String,
    password: String,
    realName: String
) = liveData {
    // Runs only while the returned LiveData has an active observer, which receives a value only
    // when status is 200.
    loginRepository.registerUser(phone, password, realName)
        .onStart {
            // 显示加载提示
            showLoadingUI(true)
        }
        .catch {
            // Errors go to handleError and nothing is emitted, but the later onCompletion still
            // hides the loading indicator.
            handleError(it)
        }
        .onCompletion {
            // 隐藏加载提示
            showLoadingUI(false)
        }
        .collectLatest {
            // 判断返回状态
            if (it.status == 200) {
                emit(it)
            } else {
                // Non-200 replies become a toast instead of a LiveData value.
                showToast(it.msg)
            }
        }
}

/**
 * 发送验证码
 */
fun LoginViewModel.sendVerifyCode(
    phone: String,
    verifyCodeType: String
) = liveData {
    // Same handling as register.
    loginRepository.sendVerifyCode(phone, verifyCodeType)
        .onStart {
            // 显示加载提示
            showLoadingUI(true)
        }
        .catch {
            handleError(it)
        }
        .onCompletion {
            // 隐藏加载提示
            showLoadingUI(false)
        }
        .collectLatest {
            // 判断返回状态
            if (it.status == 200) {
                emit(it)
            } else {
                showToast(it.msg)
            }
        }
}

fun LoginViewModel.tokenExpireTime(authorRe: Flow<ZTHttpResponse<Any>>) {
    authorRe
        .onStart {
            // 显示加载提示
            showLoadingUI(true)
        }
        .catch {
            handleError(it)
        }
}
