/*
 * Backs an account-cancellation screen by exposing the cancellation agreement title and the user's
 * phone number as observable fields, and by loading explanatory text and checking a password. Both
 * request methods follow one pattern: they wrap a repository flow, show the loading UI on start,
 * send errors to handleError, hide the loading UI on completion, and re-emit each response into
 * the returned LiveData.
 */
package com.telneria.module_mine.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.network.HttpResponse
import com.telneria.common.serveice.SC
import com.telneria.common.utils.RSAUtils
import com.telneria.export.mine.IUserService
import com.telneria.module_mine.model.LoginModel
import com.telneria.module_mine.repository.MineRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CancelViewModel constructor(
    private val mineRepository: MineRepository
) : BaseViewModel() {

    var explainContent: MutableLiveData<String>? = null

    var cleanUserAgreement = ObservableField("《薪起程用户注销协议》")
    /**
     * The phone number is read once, when the view model is built, so later changes in the user
     * manager do not reach this field.
     */
    var phoneNumber = ObservableField<String>(SC.get(IUserService::class.java).userManager.userPhone)

    fun getExplainContent(): LiveData<HttpResponse<String>> = flow {
        mineRepository.getExplainContent().onStart {
            showLoadingUI(true)
        }.catch {
            // A failure goes to handleError and nothing is emitted, but onCompletion still runs
            // afterwards and hides the loading UI.
            handleError(it)
        }.onCompletion {
            showLoadingUI(false)
        }.collectLatest {
            emit(it)
        }
    }

    /**
     * The password is RSA-encrypted with the bundled public key, and only the encrypted string is
     * passed to the repository with the current phone number.
     */
    fun checkPassword(password: String): LiveData<HttpResponse<LoginModel>> = flow {
        val phoneStr = SC.get(IUserService::class.java).userManager.userPhone

        //对密码进行加密（ RSA ）
        val publicKey = RSAUtils.keyStrToPublicKey(CommonConstant.PUBLIC_KEY_STR)
        //加密后的字符串
        val encryptedData = RSAUtils.encryptDataByPublicKey(password.toByteArray(Charsets.UTF_8), publicKey)

        mineRepository.loginPwdFlow(phoneStr,encryptedData)
            .onStart {
            showLoadingUI(true)
        }.catch {
            handleError(it)
        }.onCompletion {
            showLoadingUI(false)
        }.collectLatest {
            emit(it)
        }
    }

}
