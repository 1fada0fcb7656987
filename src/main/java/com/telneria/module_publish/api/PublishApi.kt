/*
 * Declares a Retrofit suspend endpoint that POSTs a PublishRequestModel body to the publish path
 * and returns an HttpResponse carrying a String.
 */
package com.telneria.module_publish.api

import com.telneria.common.network.HttpResponse
import com.telneria.module_publish.model.PublishRequestModel
import retrofit2.http.Body
import retrofit2.http.POST

interface PublishApi {
    //发布个人动态
    @POST("workflow/v2/personalDynamic/publish")
    suspend fun publish(@Body body: PublishRequestModel):HttpResponse<String>
}
