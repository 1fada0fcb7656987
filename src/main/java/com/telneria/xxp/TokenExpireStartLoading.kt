/*
 * Turns the view model's loading UI on when the token expire flow starts.
 */
package com.telneria.xxp

class TokenExpireStartLoading(private val viewModel: MainViewModel) {
    suspend operator fun invoke() { viewModel.showLoadingUI(true) }
}
