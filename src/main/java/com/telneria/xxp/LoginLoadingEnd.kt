/*
 * Hides the loading UI once a login request has finished.
 */
package com.telneria.xxp

internal fun MainViewModel.hideLoginLoading() {
    this@hideLoginLoading.showLoadingUI(false)
}
