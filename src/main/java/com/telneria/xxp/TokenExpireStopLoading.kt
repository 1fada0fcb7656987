/*
 * Turns the view model's loading UI off once the token expire flow finishes.
 */
package com.telneria.xxp

class TokenExpireStopLoading(private val viewModel: MainViewModel) {
    suspend operator fun invoke() { viewModel.showLoadingUI(false) }
}
