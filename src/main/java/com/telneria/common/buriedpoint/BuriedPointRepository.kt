/*
 * Builds analytics event request bodies and posts them through BuriedPointApi, exposing each call
 * as a cold Flow that emits the single server response. Both methods put the same six keys into an
 * RxMapBuild body and run on Dispatchers.IO through flowOn. They differ only in where the
 * timestamp and openId come from. Nothing is sent until the returned flow is collected, and each
 * collection sends a new request.
 */
package com.telneria.common.buriedpoint

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.common.serveice.SC
import com.telneria.export.mine.IUserService

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 *
 * 采集仓库类
 */
class BuriedPointRepository(private val mBuriedPointApi: BuriedPointApi) {

    fun sendLocationData(
        eventDesc: String,
        eventId: String,
        eventType: String,
        properties: Map<String, Any>,
        propertyList: String
    ): Flow<HttpResponse<Any>> {
        return flow {
            // Converts to whole seconds, e.g. 1700000123456 ms becomes 1700000123, and is read
            // when the flow is collected rather than when it is created.
            val timeStamp = Date().time / 1000
            // openId is the current user id from the user service, read at collection time.
            val openId = SC.get(IUserService::class.java).userManager.userId
            val body = RxMapBuild
                .created()
                .put("eventDesc", eventDesc)
                .put("eventId", eventId)
                .put("eventType", eventType)
                .put("openId", openId)
                .put("timestamp", timeStamp)
                .put("properties", properties)
                .buildRequestBody()

            val response = mBuriedPointApi.sendLocationData(body)
            // Any exception from the API call is not caught inside the flow and reaches the
            // collector.
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The caller supplies timestamp and openId, so their units and values are sent unchanged.
     */
    fun sendBuriedPoint(
        eventDesc: String,
        eventId: String,
        eventType: String,
        timeStamp: Long,
        openId: String,
        properties: Map<String, Any>
    ): Flow<HttpResponse<Any>> {
        return flow {

            val body = RxMapBuild
                .created()
                .put("eventDesc", eventDesc)
                .put("eventId", eventId)
                .put("eventType", eventType)
                .put("openId", openId)
                .put("timestamp", timeStamp)
                .put("properties", properties)
                .buildRequestBody()

            // Posts to the same sendLocationData endpoint as the other method.
            val response = mBuriedPointApi.sendLocationData(body)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

}
