/*
 * Wraps the repository's logout call, toggles the loading UI around it, sends failures to the base
 * error handler, and passes only status-200 responses to observers.
 */
package com.telneria.module_mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_mine.repository.MineRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SettingViewModel(private val mineRepository: MineRepository) : BaseViewModel() {

    private val _loginOut = MutableLiveData<String>()
    val loginOut: LiveData<String> = _loginOut
    /**
     * catch handles only upstream failures, so an exception thrown by emit below does not reach
     * handleError.
     */
    fun loginOut(phone:String,channel:String): LiveData<HttpResponse<String>> = flow{
        mineRepository.loginOut(phone,channel)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .catch { it ->
                handleError(it)
            }
            .collectLatest {
                // only successful responses are passed on
                if (it.status == 200) {
                    // Non-200 responses produce no emission, so observers see nothing for them.
                    emit(it)
                }
            }
    }


}
