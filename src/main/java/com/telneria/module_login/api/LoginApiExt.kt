/*
 * Declares form-encoded token endpoints, whose results use the ZTHttpResponse wrapper rather than
 * HttpResponse.
 */
package com.telneria.module_login.api

import com.telneria.common.network.ZTHttpResponse
import com.telneria.module_login.model.LoginModel
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApiExt{

        /**
         * Each map entry is sent as one form field in the request body.
         */
        @FormUrlEncoded
        @POST("oauth2-zt/oauth/login")
        suspend fun loginPwd(@FieldMap fieldMap: Map<String, String>): ZTHttpResponse<LoginModel>

        @FormUrlEncoded
        @POST("oauth2-zt/mobile/token")
        suspend fun verifyCodeLogin(@FieldMap fieldMap: Map<String, String>): ZTHttpResponse<LoginModel>

        // token过期时间
        @POST("oauth2-zt/oauth/expireTime")
        suspend fun tokenExpireTime(): ZTHttpResponse<Any>

}
