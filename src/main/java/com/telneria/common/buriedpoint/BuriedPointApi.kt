/*
 * Declares the Retrofit POST endpoint that takes a raw request body and returns a wrapped
 * response.
 */
package com.telneria.common.buriedpoint

import com.telneria.common.network.HttpResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BuriedPointApi {

    @POST("workflow/v2/userConfig/bigDataPoint")
    suspend fun sendLocationData(@Body body: RequestBody?): HttpResponse<Any>

}
