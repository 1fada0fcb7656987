/*
 * Hands any error caught in the token expire flow to the view model's handleError.
 */
package com.telneria.xxp

class TokenExpireErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(throwable: Throwable) { viewModel.handleError(throwable) }
}
