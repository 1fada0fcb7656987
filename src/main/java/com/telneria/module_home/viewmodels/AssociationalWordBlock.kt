/*
 * Builds an associational-word request from the view model's stored location JSON and the given
 * keyword, then forwards each result of the repository flow into the LiveData scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.utils.GxUtils
import com.telneria.module_home.model.AssociationalWordRequestModel
import com.telneria.module_home.model.LocationModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun LiveDataScope<Any>.associationalWordBlock(
    viewModel: HomeViewModel,
    keyword: String
) {
    // When parsing yields null, the city and both coordinates below fall back to fixed values.
    val locationModel = GxUtils.gson.fromJson(
        viewModel.location,
        LocationModel::class.java
    )
    val param = AssociationalWordRequestModel(
        locationModel?.city ?: "深圳",
        keyword,
        listOf(
            "shop",
            "banquetLife",
            "mall",
            "hotel",
            "report",
            "approval",
            "contactPerson"
        ),
        // longitude first, then latitude
        listOf(locationModel?.longitude ?: 113.275394, locationModel?.latitude ?: 23.127937)
    )
    viewModel.homeRepository.getAssociationalWord(param)
        .onStart {
        }
        .catch {
            // An error is passed to handleError and ends the flow without emitting; the empty
            // onStart and onCompletion hooks do nothing.
            viewModel.handleError(it)
        }
        .onCompletion {
        }
        .collectLatest {
            emit(it)
        }
}
