/*
 * Sends the keyword in a built request body to the view model's home repository goods-channel call
 * and emits each response's data into the given LiveData scope, routing flow errors to the view
 * model's handleError.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.SelectGoodsFilterModel
import com.telneria.common.network.RxMapBuild
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Goods channel request flow
 */
class GoodsChannelFlow(private val viewModel: SearchViewModel, private val keyword: String) {
    suspend operator fun invoke(coroutineScope: LiveDataScope<SelectGoodsFilterModel>) {
        val body = RxMapBuild.created()
            .put("keyWord", keyword).buildRequestBody()

        viewModel.homeRepository.getGoodsChannel(body)
            .onStart { }
            .catch { e -> viewModel.handleError(e) }
            .onCompletion { }
            .collectLatest {
                // collectLatest cancels this emit if a newer response arrives before it finishes.
                coroutineScope.emit(it.data)
            }
    }
}
