/*
 * Fetches report types from the home repository and emits each response's data list into the
 * LiveData being built; collectLatest drops handling of an older response once a newer one
 * arrives.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.model.ReportModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 上报类型数据
 */
internal suspend fun LiveDataScope<List<ReportModel>>.loadReportTypeData(viewModel: SearchViewModel) {
    viewModel.homeRepository
        .getReportType()
        .onStart { }
        .catch { }
        .onCompletion {  }
        .collectLatest {
            emit(it.data)
        }
}
