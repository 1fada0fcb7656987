/*
 * Checks a typed verification code through the repository flow, showing the loading UI while it
 * runs and handing any error to the view model. An accepted code leads to the register or
 * set-password success emission, chosen by verifyType; a rejected code or a non-200 response shows
 * a toast instead.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<Any>.checkVerifyCodeFlow(viewModel: LoginViewModel, phone: String, inputVerifyCode: String, verifyCodeType: String, verifyType: String) {
    viewModel.loginRepository.checkVerifyCode(phone, inputVerifyCode, verifyCodeType, verifyType)
        .onStart { viewModel.showLoadingUI(true) }
        .catch { e -> viewModel.handleError(e) }
        .onCompletion { viewModel.showLoadingUI(false) }
        .collectLatest { response ->
            if (response.code == 200) {
                // toBoolean() accepts only "true", ignoring case, so any other data counts as a
                // wrong code.
                if (response.data.toBoolean()) {
                    if (verifyType == VerifyTypeEnum.REGISTER.toString()) {
                        emitRegisterSuccess()
                    } else {
                        emitSetPasswordSuccess()
                    }
                } else {
                    viewModel.showToast("验证码错误")
                }
            } else {
                viewModel.showToast(response.message)
            }
        }
}
