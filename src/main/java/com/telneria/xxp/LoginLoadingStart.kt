/*
 * Shows the loading UI while a login request is running.
 */
package com.telneria.xxp

internal fun MainViewModel.showLoginLoading() {
    this@showLoginLoading.showLoadingUI(true)
}
