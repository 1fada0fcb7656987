/*
 * Catch step that forwards every throwable to the view model's handleError.
 */
package com.telneria.module_login.viewmodel

class VerifyCodeCatch(private val block: VerifyCodeBlock) {
    suspend fun run(body: Throwable) {
        // 不直接处理错误信息，交给 handleError 处理
        block.viewModel.handleError(body)
    }
}
