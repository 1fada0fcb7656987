/*
 * Turns ticket requests from a TicketResitory into LiveData holding the ticket string. The
 * getTicketForRequest overloads, keyed by galaxy type, by galaxy type plus optional parameters, or
 * by a JSON string, fetch a Flow of HttpResponse and pass it to a caller-supplied block. The
 * matching getTicket overloads supply a block that sends errors to handleError and emits each
 * response's data.
 */
package com.telneria.common.public_business.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * ticketResitorys is the sole data source, and no state is kept between calls.
 */
open class TicketViewModel(val ticketResitorys: TicketResitory) : BaseViewModel() {

    /**
     * 获取ticket异步请求 ----> 需要上层去处理请求前 请求后 异常等操作
     */
    fun getTicketForRequest(
        galaxyType: Int,
        block: suspend LiveDataScope<String>.(Flow<HttpResponse<String>>) -> Unit
    ): LiveData<String> = flow {
        val flow = ticketResitorys.getTicketForRequest(galaxyType)
        // this@flow is the builder's LiveDataScope, so passing it as the receiver lets block call
        // emit into the returned LiveData.
        block(this@flow, flow)
    }

    /**
     * 获取ticket异步请求 ----> 需要上层去处理请求前 请求后 异常等操作
     */
    fun getTicketForRequest(
        galaxyType: Int,
        ticketParameters: Map<String, Any>?,
        block: suspend LiveDataScope<String>.(Flow<HttpResponse<String>>) -> Unit
    ): LiveData<String> = flow {
        val flow = ticketResitorys.getTicketForRequest(galaxyType, ticketParameters)
        block(this@flow, flow)
    }

    /**
     * 获取ticket异步请求 ----> 需要上层去处理请求前 请求后 异常等操作
     */
    fun getTicketForRequest(
        json: String,
        block: suspend LiveDataScope<String>.(Flow<HttpResponse<String>>) -> Unit
    ): LiveData<String> = flow {
        val flow = ticketResitorys.getTicketForRequest(json)
        block(this@flow, flow)
    }

    /**
     * 根据galaxyType获取ticket
     */
    fun getTicket(galaxyType: Int): LiveData<String> = getTicketForRequest(galaxyType) { dataFlow ->
        dataFlow
            .onStart { }
            .catch { e -> handleError(e) }
            .onCompletion { }
            .collectLatest { response ->
                val data = response.data ?: ""
                // Null data is emitted as an empty string, so observers cannot tell it from an
                // empty ticket. catch sits upstream of collectLatest, so it handles failures of
                // the request flow but not an exception thrown here by emit.
                emit(data)
            }
    }

    /**
     * 根据galaxyType和参数获取ticket
     */
    fun getTicket(galaxyType: Int, ticketParameters: Map<String, Any>?): LiveData<String> =
        getTicketForRequest(
            galaxyType,
            ticketParameters
        ) { dataFlow ->
            dataFlow
                .onStart { }
                .catch { e -> handleError(e) }
                .onCompletion { }
                .collectLatest { response ->
                    val data = response.data ?: ""
                    // collectLatest cancels this emit if a newer response arrives before it
                    // finishes.
                    emit(data)
                }
        }

    /**
     * 根据JSON获取ticket
     */
    fun getTicket(json: String): LiveData<String> = getTicketForRequest(json) { dataFlow ->
        dataFlow
            .onStart { }
            .catch { e -> handleError(e) }
            .onCompletion { }
            .collectLatest { response ->
                val data = response.data ?: ""
                // Null data again becomes "", matching the galaxy-type variants.
                emit(data)
            }
    }
}
