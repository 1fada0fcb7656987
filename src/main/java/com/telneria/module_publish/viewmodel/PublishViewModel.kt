/*
 * Builds a publish request from this view model's mutable fields plus the given text, sends it
 * through the repository, and relays each response into the returned LiveData. Callers set the
 * resource, scope, permission and place fields before calling publish.
 */
package com.telneria.module_publish.viewmodel

import androidx.lifecycle.LiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_publish.model.PublishRequestModel
import com.telneria.module_publish.repository.PublishRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PublishViewModel(private val publishRepository: PublishRepository) : BaseViewModel() {

    var resourceType = 1
    var resourceUrl = ""
    var scopeType = 0
    var isAllowed = 0
    var position: String? = null
    var location: String? = null


    fun publish(dynamicContent: String): LiveData<HttpResponse<String>> = flow {

        // With an empty resourceUrl the type is reset to 1, and this overwrite persists for later
        // calls.
        if (resourceUrl.isEmpty()) resourceType = 1

        val publishRequestModel = PublishRequestModel(
            dynamicContent,
            resourceUrl,
            resourceType,
            scopeType,
            isAllowed,
            position,
            location
        )
        // onStart shows loading before the request runs, and onCompletion hides it whether the
        // request succeeds or errors.
        publishRepository.publish(publishRequestModel).onStart {
            showLoadingUI(true)
        }.catch {
            handleError(it)
        }.onCompletion {
            showLoadingUI(false)
        }.collectLatest { emit(it) }
    }


}
