/*
 * Sends any exception thrown by the getTicketForJson request to the shared handleExceptionWithMain
 * extension, which suspends.
 */
package com.telneria.module_card.utils

import com.telneria.common.network.handleExceptionWithMain

/**
 * getTicketForJson 请求的异常处理
 */
internal class GetTicketForJsonCatch {
    suspend fun handle(e: Throwable) {
        e.handleExceptionWithMain()
    }
}
