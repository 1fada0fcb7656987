/*
 * Retrofit endpoint that sends a name query and decodes the JSON reply into DataLogin.
 */
package com.telneria.xxp.demo

import retrofit2.http.GET
import retrofit2.http.Query

interface DemoApi {
    @GET("hrm-foundation/authorization/authorizeAndGetTokenByVerifyCode")
    suspend fun getUser(@Query("name") query:String): DataLogin
}
