/*
 * Start step that shows the loading UI, ignoring its argument.
 */
package com.telneria.module_login.viewmodel

class VerifyCodeOnStart(private val block: VerifyCodeBlock) {
    suspend fun run(o: Any) {
        block.viewModel.showLoadingUI(true)
    }
}
