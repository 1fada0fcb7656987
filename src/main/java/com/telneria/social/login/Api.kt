/*
 * Declares three POST login calls, each returning a Retrofit Call that the caller must enqueue or
 * execute. getInstance returns one proxy, built on first use from HrmRetrofitUtils' Retrofit, so
 * that instance's base URL and client serve every call.
 */
package com.telneria.social.login

import com.telneria.social.base.HrmRetrofitUtils
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.UserInfoBean
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The login calls of LoginPresenter, on the social Retrofit; the token is passed by the caller. */
interface Api {
    @POST("hrm-foundation/token/getAccessTokenByTicket/{ticket}")
    fun getUserByTicket(@Path("ticket") ticket: String): Call<SCTokenBean>

    @POST("hrm-foundation/user/pc/v1/getUserCenterInfo")
    fun getUserInfo(@Header("Authorization") token: String): Call<UserInfoBean>

    @POST("hrm-foundation/employeeInfo/queryUserEmployeeListToAPP")
    fun getCompanyList(@Header("Authorization") token: String): Call<CompanyListBean>

    companion object {
        // by lazy is synchronized by default, so concurrent first calls still build only one
        // proxy.
        private val api by lazy { HrmRetrofitUtils().retrofit.create(Api::class.java) }

        fun getInstance(): Api = api
    }
}
