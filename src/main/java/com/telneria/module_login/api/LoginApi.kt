/*
 * Declares suspend Retrofit endpoints for the account workflow, each result wrapped in
 * HttpResponse, so calls must run inside a coroutine; relative paths resolve against the base URL
 * of whichever Retrofit instance creates the service.
 */
package com.telneria.module_login.api

import com.telneria.common.network.HttpResponse
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_login.model.LoginModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginApi{

        /**
         * The body is sent as given, so the caller sets both its content and its media type.
         */
        @POST("workflow/v2/auth/sendVerifyCode")
        suspend fun sendVerifyCode(@Body body: RequestBody): HttpResponse<String>

        @POST("workflow/v2/auth/checkUserExist")
        suspend fun checkUserExist(@Body body: RequestBody): HttpResponse<String>

        @POST("workflow/v2/auth/checkVerifyCode")
        suspend fun checkVerifyCode(@Body body: RequestBody): HttpResponse<String>

        /**
         * This is the only endpoint sent as PUT, and it returns a LoginModel instead of a String.
         */
        @PUT("workflow/v2/auth/updatePassword")
        suspend fun updatePassword(@Body body: RequestBody): HttpResponse<LoginModel>

        @POST("workflow/v2/auth/register")
        suspend fun register(@Body body: RequestBody): HttpResponse<String>

        @GET("workflow/v2/auth/getLoginInfo")
        suspend fun getLoginInfo(): HttpResponse<LoginInfoModel>

}
