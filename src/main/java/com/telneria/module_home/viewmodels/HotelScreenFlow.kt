/*
 * Requests hotel screen data from the view model's home repository with no parameters and emits
 * each response's data into the LiveData scope; errors reach the view model's handleError instead
 * of the collector.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.SelectHotelModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HotelScreenFlow(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(coroutineScope: LiveDataScope<SelectHotelModel>) {
        viewModel.homeRepository.getHotelScreen()
            .onStart { }
            .catch { e -> viewModel.handleError(e) }
            .onCompletion { }
            .collectLatest {
                coroutineScope.emit(it.data)
            }
    }
}
