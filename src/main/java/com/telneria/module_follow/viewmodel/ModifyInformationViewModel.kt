/*
 * Wraps two repository edit calls so that each returns a LiveData fed by a collecting block. The
 * loading indicator is cleared when the request fails and when it completes.
 */
package com.telneria.module_follow.viewmodel

import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_follow.repository.FollowRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ModifyInformationViewModel(private val repository: FollowRepository) : BaseViewModel() {
    fun editAvatar(avatar: String): LiveData<String> = flow {
        repository.editAvatar(avatar)
            .onStart {
            }
            .catch { showLoadingUI(false) }
            .onCompletion { showLoadingUI(false) }
            .collectLatest {
                // Emits the argument that was passed in, not the response, so observers get back
                // the avatar string they submitted.
                emit(avatar)
            }
    }
    fun editResume(personalSignature: String): LiveData<String> = flow {
        repository.editResume(personalSignature)
            .onStart { showLoadingUI(true) }
            .catch { showLoadingUI(false) }
            .onCompletion { showLoadingUI(false) }
            .collectLatest {
                response ->
                val integer = response.data.let { if (it == 0) null else it }
                emit(personalSignature)
            }
    }
}
