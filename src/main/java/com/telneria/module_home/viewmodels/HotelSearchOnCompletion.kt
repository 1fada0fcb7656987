/*
 * Hides the loading UI; the Throwable argument is ignored.
 */
package com.telneria.module_home.viewmodels

internal suspend fun SearchViewModel.hotelSearchOnCompletion(it: Throwable?) {
        showLoadingUI(false)
    }
