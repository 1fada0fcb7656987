/*
 * Sends a password login and passes on its result: the password is salted, MD5-hashed and
 * RSA-encrypted with the view model's public key, then sent with the username and client id
 * through the repository flow. Loading UI is shown when the flow starts and hidden when it
 * completes, and errors go to the view model's handler.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.blankj.utilcode.util.EncryptUtils
import com.telneria.common.network.ZTHttpResponse
import com.telneria.common.utils.RSAUtils
import com.telneria.module_login.model.LoginModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.Locale

internal class LoginPwdFlowBlock(
    private val viewModel: LoginViewModel,
    private val password: String,
    private val username: String
) {
    suspend fun invoke(scope: LiveDataScope<ZTHttpResponse<LoginModel>>) {
        // 密码加盐
        val saltPassword = password + "<password-salt>"
        // The hex digest is lowercased before encryption, so the value sent always has the same
        // letter case.
        val md5PassWord = EncryptUtils.encryptMD5ToString(saltPassword).toLowerCase(Locale.getDefault())
        // 使用公钥 RSA加密
        val encryptedPassword = RSAUtils.encryptDataByPublicKey(
            md5PassWord.toByteArray(),
            viewModel.publicKeyExt
        )
        viewModel.loginRepository.loginPwdFlow(username, encryptedPassword, viewModel.clientId)
            .onStart {
                viewModel.showLoadingUI(true)
            }.catch {
                viewModel.handleError(it)
            }.onCompletion {
                viewModel.showLoadingUI(false)
            }.collectLatest {
                // For any code other than 10200, only the server message is shown and nothing is
                // emitted, so the scope and _login see only accepted responses.
                if (it.code != 10200) {
                    viewModel.showToast(it.message)
                } else {
                    scope.emit(it)
                    viewModel._login.value = it
                }
            }
    }
}
