/*
 * Sends a login failure to the view model's general error handler.
 */
package com.telneria.xxp

internal fun MainViewModel.handleLoginError(it: Throwable) {
    this@handleLoginError.handleError(it)
}
