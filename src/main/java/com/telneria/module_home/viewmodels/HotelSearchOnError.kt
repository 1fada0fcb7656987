/*
 * Passes the error to handleError, then emits an empty list so observers still receive a result.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope

import com.telneria.module_home.model.SearchDataModel

internal suspend fun SearchViewModel.hotelSearchOnError(scope: LiveDataScope<List<SearchDataModel>?>, it: Throwable) {
        handleError(it)
        scope.emit(emptyList())
    }
