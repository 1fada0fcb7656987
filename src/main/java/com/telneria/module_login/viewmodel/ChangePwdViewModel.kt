/*
 * Exposes a password-change request to the UI as LiveData, wrapping the repository's flow so a
 * loading indicator shows while it runs and errors surface as a toast.
 */
package com.telneria.module_login.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_login.R
import com.telneria.module_login.model.LoginModel
import com.telneria.module_login.repository.LoginRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ChangePwdViewModel constructor(private val loginRepository: LoginRepository) : BaseViewModel() {

    var textName: ObservableField<String> = ObservableField("")
    /**
     * Starts on the closed-eye icon.
     */
    var eyeImg: ObservableField<Int> = ObservableField(R.mipmap.icon_gray_eye_close)

    /**
     * Each call builds a new LiveData, so the caller observes one request per call.
     */
    fun updatePassword(phone:String, verifyCode:String, originalPassword:String, userId:String, newPassword:String, updateType:String, clientType:String): LiveData<HttpResponse<LoginModel>> {
        return flow {
            loginRepository.updatePassword(phone, verifyCode, originalPassword, userId, newPassword, updateType, clientType)
                .onStart {
                    showLoadingUI(true)
                }
                .catch {
                    // A failure shows only a toast and emits no response to observers.
                    showToast(it.message)
                }
                .onCompletion {
                    // Runs after success or failure, so the loading UI is always cleared.
                    showLoadingUI(false)
                }
                .collectLatest {
                    emit(it)
                }
        }
    }
}
