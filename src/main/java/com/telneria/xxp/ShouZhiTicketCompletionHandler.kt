package com.telneria.xxp

/**
 * 专用于 getShouZhiTicketFlow 的完成处理器
 */
class ShouZhiTicketCompletionHandler {
    
    /**
     * Does nothing; e is null when the flow completed normally.
     */
    suspend fun handle(e: Throwable?) {
    }
}
