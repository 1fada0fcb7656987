/*
 * Completion step that hides the loading UI, ignoring the throwable passed.
 */
package com.telneria.module_login.viewmodel

class VerifyCodeCompletion(private val block: VerifyCodeBlock) {
    suspend fun run(body: Throwable?) {
        block.viewModel.showLoadingUI(false)
    }
}
