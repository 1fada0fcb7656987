/*
 * Collector step that emits a response into the LiveData scope only when its status is 200.
 * Otherwise it shows msg as a toast.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse

class VerifyCodeCollector(
    private val block: VerifyCodeBlock,
    private val scope: LiveDataScope<HttpResponse<String>>
) {
    suspend fun run(body: HttpResponse<String>) {
        if (body.status == 200) {
            scope.emit(body)
        } else {
            block.viewModel.showToast(body.msg)
        }
    }
}
