/*
 * Wraps a goods-search flow without collecting it: the caller collects the returned flow, and any
 * failure becomes an empty list emitted to the LiveData scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.search.GoodsSearchResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun SearchViewModel.decorateGoodsSearch(
    flow: Flow<HttpResponse<GoodsSearchResponse>>,
    scope: LiveDataScope<List<GoodsSearchResponse>>
) = flow
    .onStart { }
    .onCompletion {
        // This sits upstream of catch, so it also runs on failure, before handleError.
        showLoadingUI(false)
    }
    .catch {
        handleError(it)
        scope.emit(emptyList())
    }
