/*
 * Exposes publishing as a Flow backed by the PublishApi call.
 */
package com.telneria.module_publish.repository

import com.telneria.common.network.HttpResponse
import com.telneria.module_publish.api.PublishApi
import com.telneria.module_publish.model.PublishRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PublishRepository(private val publishApi: PublishApi) {
    /**
     * The request runs only when the flow is collected and on the IO dispatcher, emitting one
     * response; exceptions from the call reach the collector.
     */
    suspend fun publish(body: PublishRequestModel): Flow<HttpResponse<String>> = flow { emit(publishApi.publish(body)) }.flowOn(Dispatchers.IO)
}
